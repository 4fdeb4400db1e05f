/*
 * Click listener bound to the First screen that takes no action when clicked.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.view.View;

final class FirstNoOpListener implements View.OnClickListener {
    final First first;

    FirstNoOpListener(final First first) {
    this.first = first;

    }

     public final void onClick(View view) {
    }
}
