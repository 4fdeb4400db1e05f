/*
 * Click listener that opens the TopScore activity from First, adding the extra show_submit as the
 * string "false", not a boolean.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.content.Intent;
import android.view.View;

final class FirstOpenTopScoreListener implements View.OnClickListener {
    final First first;

    FirstOpenTopScoreListener(final First first) {
    this.first = first;

    }

     public final void onClick(View view) {

         Intent intent = new Intent(first, TopScore.class);
         intent.putExtra("show_submit","false");
         first.startActivity(intent);

    }
}
