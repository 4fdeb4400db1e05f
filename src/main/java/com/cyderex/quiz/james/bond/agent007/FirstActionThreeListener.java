package com.cyderex.quiz.james.bond.agent007;

import android.view.View;

final class FirstActionThreeListener implements View.OnClickListener {
    final First first;

    FirstActionThreeListener(final First first) {
    this.first = first;

    }

     /**
      * Delegates the click to Applicationn.shareApp, passing the First screen.
      */
     public final void onClick(View view) {

Applicationn.shareApp(first);

    }
}
