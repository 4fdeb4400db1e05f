/*
 * Runs each tick message for TopScore: once topScore.tickCount exceeds 30 it calls onTickLimit,
 * then increments that counter and calls onTick.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.os.Handler;
import android.os.Message;

final class TopScoreHandler extends Handler {
    final TopScore topScore;

    TopScoreHandler(final TopScore topScore) {
    this.topScore = topScore;
    }

    @Override
    public final void handleMessage(Message msg) {
       super.handleMessage(msg);

        if (topScore.tickCount>30) { topScore.onTickLimit(); }
    	
    	topScore.tickCount++;
    	  topScore.onTick();
    }
}
