/*
 * Click listener that closes the First screen by calling finish on the activity passed in.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.view.View;

final class FirstFinishListener implements View.OnClickListener {
    final First first;

    FirstFinishListener(final First first) {
    this.first = first;

    }

     public final void onClick(View view) {

            first.finish();

    }
}
