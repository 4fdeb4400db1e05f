/*
 * While TopScore.running is true, waits a random 2000 to 8999 ms and posts an empty message to
 * topScore.tickHandler; caught exceptions do not end the loop.
 */
package com.cyderex.quiz.james.bond.agent007;

import java.util.Random;

final class TopScoreTickThread extends Thread {
    final TopScore topScore;

    TopScoreTickThread(final TopScore topScore) {
    this.topScore = topScore;
    }

    public void run() {
        try{
        Random random = new Random();

        while(TopScore.running) {
    		try {
    			Thread.sleep(random.nextInt(7000)+2000);
    			topScore.tickHandler.sendEmptyMessage(0);
    		}	catch (Exception e) {}

        }
        }   catch (Exception e) { }
    }
}
