/*
 * Click listener that launches the Quiz activity with an explicit Intent created from the First
 * screen it holds.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.content.Intent;
import android.view.View;

final class FirstStartQuizListener implements View.OnClickListener {
    final First first;

    FirstStartQuizListener(final First first) {
    this.first = first;

    }

     public final void onClick(View view) {

Intent intent = new Intent(first, Quiz.class);
   first.startActivity(intent);

    }
}
