/*
 * Click listener that submits answer number 1 to the Quiz screen by calling its checkAnswer
 * method.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.view.View;

final class QuizAnswerOneListener implements View.OnClickListener {
    final Quiz quiz;

    QuizAnswerOneListener(final Quiz quiz) {
        this.quiz = quiz;
    }

    public final void onClick(View view) {
        quiz.checkAnswer(1);
    }
}
