/*
 * Plays R.raw.b once in the background with the Quiz screen as context, swallowing any exception,
 * including a null player.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.media.MediaPlayer;

final class QuizPlaySoundTwoThread extends Thread {
    final Quiz quiz;

    QuizPlaySoundTwoThread(final Quiz quiz) {
    this.quiz = quiz;
    }

    public void run() {
        try{
        	MediaPlayer player = MediaPlayer.create(quiz, R.raw.b);
        	player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        		public void onCompletion(MediaPlayer finished) {
        			// Held only locally, the player is freed here when playback ends.
        			finished.release();
        		}
        	});
        	player.start();
        }
        catch (Exception e) {
        }
    }
}
