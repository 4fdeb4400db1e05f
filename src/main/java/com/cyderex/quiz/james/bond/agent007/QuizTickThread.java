package com.cyderex.quiz.james.bond.agent007;

import java.util.Random;

final class QuizTickThread extends Thread {
    final Quiz quiz;

    QuizTickThread(final Quiz quiz) {
    this.quiz = quiz;
    }

    public void run() {
        try{
        Random random = new Random();

        while(Quiz.timerRunning) {
    		try {
    			// Sleeps a random 1000 to 2999 ms between ticks; the loop ends once
    			// Quiz.timerRunning is false.
    			Thread.sleep(random.nextInt(2000)+1000);
    			quiz.timerHandler.sendEmptyMessage(0);
    		}	catch (Exception e) {}

        }
        }   catch (Exception e) { }
    }
}
