/*
 * Runs each tick message for First: past 10 ticks it calls both limit hooks, then increments
 * static First.tickCount and calls onTick.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.os.Handler;
import android.os.Message;

final class FirstHandler extends Handler {
    final First first;

    FirstHandler(final First first) {
    this.first = first;
    }

    @Override
    public final void handleMessage(Message msg) {
       super.handleMessage(msg);

        if (First.tickCount>10) { First.handleTickLimit(); first.onTickLimit(); }
    	
    	First.tickCount++;
    	  first.onTick();
    }
}
