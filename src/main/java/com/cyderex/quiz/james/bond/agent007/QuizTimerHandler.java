/*
 * Runs each timer message for Quiz: past 100 ticks it calls onTickLimit, then increments static
 * Quiz.tickCount and calls onTick.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.os.Handler;
import android.os.Message;

final class QuizTimerHandler extends Handler {
    final Quiz quiz;

    QuizTimerHandler(final Quiz quiz) {
    this.quiz = quiz;
    }

    @Override
    public final void handleMessage(Message msg) {
       super.handleMessage(msg);

        if (Quiz.tickCount>100) { quiz.onTickLimit(); }
    	
    	Quiz.tickCount++;
    	  quiz.onTick();
    }
}
