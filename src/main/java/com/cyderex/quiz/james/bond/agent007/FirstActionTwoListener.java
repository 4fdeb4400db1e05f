package com.cyderex.quiz.james.bond.agent007;

import android.view.View;

final class FirstActionTwoListener implements View.OnClickListener {
    final First first;

    FirstActionTwoListener(final First first) {
    this.first = first;

    }

     /**
      * Delegates the click to Applicationn.openMoreApps, passing the First screen.
      */
     public final void onClick(View view) {

Applicationn.openMoreApps(first);

    }
}
