package com.cyderex.quiz.james.bond.agent007;

import java.util.Random;

final class FirstTickThread extends Thread {
    final First first;

    FirstTickThread(final First first) {
    this.first = first;
    }

    public void run() {
        try{
        Random random = new Random();
        while(First.isResumed) {
    		try {
    			// Random pause of 1000 to 2999 ms before each tick is posted to first.timerHandler.
    			Thread.sleep(random.nextInt(2000)+1000);
    			first.timerHandler.sendEmptyMessage(0);
    		}	catch (Exception e) {}
        }
        }   catch (Exception e) { }
    }
}
