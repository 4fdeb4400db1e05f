/*
 * Click listener bound to the Quiz screen that takes no action when clicked.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.view.View;

final class QuizNoOpListener implements View.OnClickListener {
    final Quiz quiz;

    QuizNoOpListener(final Quiz quiz) {
    this.quiz = quiz;

    }

     public final void onClick(View view) {
    }
}
