/*
 * Click listener that submits answer number 2 to the Quiz screen by calling its checkAnswer
 * method.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.view.View;

final class QuizAnswerTwoListener implements View.OnClickListener {
    final Quiz quiz;

    QuizAnswerTwoListener(final Quiz quiz) {
        this.quiz = quiz;
    }

    public final void onClick(View view) {
        quiz.checkAnswer(2);
    }
}
