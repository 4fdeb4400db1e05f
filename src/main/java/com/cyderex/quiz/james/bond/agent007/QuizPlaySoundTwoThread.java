package com.cyderex.quiz.james.bond.agent007;

import android.media.MediaPlayer;

final class QuizPlaySoundTwoThread extends Thread {
    final Quiz quiz;

    QuizPlaySoundTwoThread(final Quiz quiz) {
    this.quiz = quiz;
    }

    public void run() {
        try{
        	// Any exception while creating or starting this sound is caught and dropped.
        	MediaPlayer.create(quiz, R.raw.b).start();
        }
        catch (Exception e) {
        }
    }
}
