/*
 * Robolectric tests of the score list. submit goes the way a user does, from the result screen
 * through TopScore's form, while the other test calls addScore directly. Stored scores persist
 * across the activities built within one test.
 */
package com.cyderex.quiz.james.bond.agent007;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopScoreTest {

    private static TopScore submit(String name, String points) {
        Intent result = new Intent().putExtra("points", points);
        ShowResult shown = Robolectric.buildActivity(ShowResult.class, result).setup().get();
        shown.findViewById(R.id.button_result_top_score).performClick();
        // This intent carries show_submit "true" and the points.
        TopScore topScore = Robolectric.buildActivity(TopScore.class, shadowOf(shown).getNextStartedActivity()).setup().get();
        ((EditText) topScore.findViewById(R.id.editText_name)).setText(name);
        topScore.findViewById(R.id.button_submit).performClick();
        // Submitting hides the form, so one result is saved only once.
        assertEquals(View.GONE, topScore.findViewById(R.id.layout_submit).getVisibility());
        return topScore;
    }

    private static String list(TopScore topScore) {
        return ((TextView) topScore.findViewById(R.id.textView_scores)).getText().toString();
    }

    @Test
    public void resultsAreSavedAndListedBestFirst() {
        submit("Bob", "1240");
        TopScore topScore = submit("Ann", "1600");
        // A later, higher score is listed first, in the "N. name  points" lines.
        assertEquals("1. Ann  1600\n2. Bob  1240\n", list(topScore));

        First first = AppStartTest.startFirst(new Intent());
        first.findViewById(R.id.button_top_score).performClick();
        Intent intent = shadowOf(first).getNextStartedActivity();
        // From the start screen the flag is "false", so only the list is shown.
        assertEquals("false", intent.getStringExtra("show_submit"));
        TopScore shown = Robolectric.buildActivity(TopScore.class, intent).setup().get();
        assertEquals(View.GONE, shown.findViewById(R.id.layout_submit).getVisibility());
        assertEquals("1. Ann  1600\n2. Bob  1240\n", list(shown));
        shown.findViewById(R.id.button_close).performClick();
        assertEquals(true, shown.isFinishing());
    }

    @Test
    public void theListKeepsTheTenBest() {
        // Built without an intent, so the form is hidden and addScore is called directly.
        TopScore topScore = Robolectric.buildActivity(TopScore.class).setup().get();
        // Eleven scores, 1000 to 2000; 1000 falls off the end of the list.
        for (int points = 1000; points <= 2000; points += 100) {
            topScore.addScore("p" + points, points);
        }
        // 1050 is below the tenth score, 1100, so it is not saved.
        topScore.addScore("late", 1050);
        // The tie goes below the old 1500 and pushes 1100 out.
        topScore.addScore("tie", 1500);
        // A fresh screen shows that the list was read back from storage.
        String[] lines = list(Robolectric.buildActivity(TopScore.class).setup().get()).split("\n");
        assertEquals(10, lines.length);
        assertEquals("1. p2000  2000", lines[0]);
        assertEquals("6. p1500  1500", lines[5]);
        assertEquals("7. tie  1500", lines[6]);
        assertEquals("10. p1200  1200", lines[9]);
    }
}
