/*
 * Click listener that submits answer number 3 to the Quiz screen by calling its checkAnswer
 * method.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.view.View;

final class QuizAnswerThreeListener implements View.OnClickListener {
    final Quiz quiz;

    QuizAnswerThreeListener(final Quiz quiz) {
        this.quiz = quiz;
    }

    public final void onClick(View view) {
        quiz.checkAnswer(3);
    }
}
