package com.cyderex.quiz.james.bond.agent007;

import android.view.View;

final class FirstActionOneListener implements View.OnClickListener {
    final First first;

    FirstActionOneListener(final First first) {
    this.first = first;

    }

     /**
      * Delegates the click to Applicationn.rateApp, passing the First screen.
      */
     public final void onClick(View view) {

Applicationn.rateApp(first);

    }
}
