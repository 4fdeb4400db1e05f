package com.cyderex.quiz.james.bond.agent007;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that takes no action on its messages.
 */
final class QuizIdleHandler extends Handler {
final Quiz quiz;

    QuizIdleHandler(final Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
   }
}
