/*
 * Robolectric tests of the quiz. One test plays a whole quiz from the start screen to the result
 * screen and checks the text, image, progress, scoring, button colours and vibration on the way.
 * The other loads the questions into QuestionBank's static state and checks which question is
 * offered for repeat.
 */
package com.cyderex.quiz.james.bond.agent007;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Indexed by option number minus one.
     */
    private static final int[] ANSWERS = {R.id.button_btn1, R.id.button_btn2, R.id.button_btn3, R.id.button_btn4};

    private static String text(Quiz quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    @Test
    public void aWholeQuizEndsOnTheResultScreen() throws Exception {
        First first = AppStartTest.startFirst(new Intent());
        first.findViewById(R.id.button_start).performClick();
        // Start opens Quiz and finishes First.
        Intent started = shadowOf(first).getNextStartedActivity();
        assertEquals(Quiz.class.getName(), started.getComponent().getClassName());
        assertTrue(first.isFinishing());

        Quiz quiz = Robolectric.buildActivity(Quiz.class, started).setup().get();
        int count = QuestionBank.questions.size();
        for (int n = 0; n < count; n++) {
            // The screen always shows the question at QuestionBank.lastQ.
            Question q = QuestionBank.getQuestion(QuestionBank.lastQ);
            assertEquals(q.text, text(quiz, R.id.textView_question));
            assertEquals(q.option4, ((Button) quiz.findViewById(R.id.button_btn4)).getText().toString());
            assertEquals(q.imageResId, shadowOf(quiz.findViewById(R.id.imageView_slika_prasanje).getBackground()).getCreatedFromResId());
            // Progress counts the questions answered so far.
            assertEquals(n, ((ProgressBar) quiz.findViewById(R.id.progressBar1)).getProgress());
            if (n == 2) {
                // After one wrong and one right answer the score is 1120: it starts at 1000, and a
                // right answer adds 120.
                assertEquals("1120", text(quiz, R.id.textView_points));
                assertEquals("1", text(quiz, R.id.textView_correct));
                assertEquals("1", text(quiz, R.id.textView_wrong));
            }
            // The first question is answered wrong, every other one right.
            int pick = n == 0 ? q.correctIndex % 4 + 1 : q.correctIndex;
            Button button = quiz.findViewById(ANSWERS[pick - 1]);
            button.performClick();
            // A wrong pick turns red, and a right pick gets the plain pressed look.
            assertEquals(n == 0 ? R.drawable.btn_pressed_red : R.drawable.btn_pressed,
                    shadowOf(button.getBackground()).getCreatedFromResId());
            assertEquals(n == 0 ? 0 : 1, q.state);
            if (n == 1) {
                // The first right answer animates the status text.
                assertNotNull(quiz.findViewById(R.id.textView_current_status).getAnimation());
            }
            // Moves the main looper 1.5 s of fake time forward, so the delayed step to the next
            // question, or to the result screen, runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        }
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration runs on a real VibrateThread, so the test polls up to 200 × 10 ms = 2 s
        // for it.
        for (int i = 0; i < 200 && shadowOf(vibrator).getMilliseconds() != 100; i++) {
            Thread.sleep(10);
        }
        assertEquals(100, shadowOf(vibrator).getMilliseconds());

        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ShowResult.class.getName(), result.getComponent().getClassName());
        // One wrong answer and count - 1 right ones; with six questions, 1000 + 120 × 5 = 1600.
        String points = String.valueOf(1000 + 120 * (count - 1));
        assertEquals(points, result.getStringExtra("points"));
        assertTrue(quiz.isFinishing());
        ShowResult shown = Robolectric.buildActivity(ShowResult.class, result).setup().get();
        assertEquals(points, ((TextView) shown.findViewById(R.id.textView_result_points)).getText().toString());
    }

    @Test
    public void questionsLoadAndOnlyUnansweredOnesRepeat() {
        // Constructing QuestionBank loads the questions into its static list.
        new QuestionBank();
        assertEquals(6, QuestionBank.questions.size());
        Question last = QuestionBank.getQuestion(5);
        assertEquals("What does the double-0 prefix grant?", last.text);
        assertEquals("A licence to kill", last.option2);
        // The stored reference resolves to R.drawable.q6.
        assertEquals(R.drawable.q6, last.imageResId);
        assertEquals(2, last.correctIndex);

        for (int i = 0; i < 6; i++) {
            if (i != 3) {
                // States become 0, 1, 0, 0, 1 for questions 0, 1, 2, 4 and 5, and question 3 stays
                // unanswered.
                QuestionBank.setQuestionState(i, i % 2);
            }
        }
        for (int i = 0; i < 10; i++) {
            // Questions answered wrong are not offered again, only question 3, on every call.
            assertEquals(3, QuestionBank.questionToRepeat());
        }
        QuestionBank.setQuestionState(3, 1);
        assertFalse(QuestionBank.hasQuestionLeft());
        // Once no question is left, both the repeat pick and lastQ are -1.
        assertEquals(-1, QuestionBank.questionToRepeat());
        assertEquals(-1, QuestionBank.lastQ);
    }
}
