/*
 * Click listener that closes the TopScore screen by calling finish on the activity it was given.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.view.View;

final class TopScoreFinishListener implements View.OnClickListener {
    final TopScore topScore;

    TopScoreFinishListener(final TopScore topScore) {
    this.topScore = topScore;

    }

     public final void onClick(View view) {

            topScore.finish();

    }
}
