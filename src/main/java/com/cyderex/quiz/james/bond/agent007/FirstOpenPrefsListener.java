/*
 * Click listener that opens the Prefs activity by starting an explicit Intent from the First
 * screen it holds.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.content.Intent;
import android.view.View;

final class FirstOpenPrefsListener implements View.OnClickListener {
    final First first;

    FirstOpenPrefsListener(final First first) {
    this.first = first;

    }

     public final void onClick(View view) {

Intent intent = new Intent(first, Prefs.class);
   first.startActivity(intent);

    }
}
