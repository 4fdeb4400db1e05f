package com.cyderex.quiz.james.bond.agent007;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

final class QuizHandler extends Handler {
    final Quiz quiz;

    QuizHandler(final Quiz quiz) {
    this.quiz = quiz;
    }

    @Override
    public final void handleMessage(Message msg) {
       super.handleMessage(msg);
      // what 0 shows the next question; what 1 clears the status text and stops its animation;
      // other values are ignored.
      switch(msg.what) {
          case 0:
            quiz.showNextQuestion();
              break;
          case 1:
            ( (TextView)quiz.findViewById(R.id.textView_current_status)).setText("");
            ( (TextView)quiz.findViewById(R.id.textView_current_status)).clearAnimation();
            break;
      }
    }
}
