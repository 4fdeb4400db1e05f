/*
 * Thread that Quiz can start so that one 100 ms vibration runs off the caller's thread; the
 * Vibrator service comes from the Quiz it holds.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.content.Context;
import android.os.Vibrator;

final class VibrateThread extends Thread {
    final Quiz quiz;

    VibrateThread(final Quiz quiz) {
    this.quiz = quiz;
    }

    public void run() {
        try{
        	// A short buzz after an answer; any failure is dropped, as the sound threads do.
        	((Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        }
        catch (Exception e) {
        }
    }
}
