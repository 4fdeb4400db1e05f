/*
 * Background loop that, while Quiz.isVisible stays true, sleeps about one second, logs a tick and
 * posts an empty message to quiz.clockHandler.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.util.Log;

final class QuizClockThread extends Thread {
    final Quiz quiz;

    QuizClockThread(final Quiz quiz) {
    this.quiz = quiz;
    }

    public void run() {
        while( Quiz.isVisible) {
                 try { Thread.sleep(1000);  Log.v("vvv","TICK vvv");
                 } catch (Exception e) {
                 }
            quiz.clockHandler.sendEmptyMessage(0);

        }
    }
}
