/*
 * Click listener that starts TapfActivity through an explicit Intent built from the First screen
 * passed to its constructor.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.content.Intent;
import android.view.View;

final class FirstOpenTapfListener implements View.OnClickListener {
    final First first;

    FirstOpenTapfListener(final First first) {
    this.first = first;

    }

     public final void onClick(View view) {

         Intent intent = new Intent(first, TapfActivity.class);
           first.startActivity(intent);

    }
}
