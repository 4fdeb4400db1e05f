/*
 * Robolectric tests of app launch. startFirst builds First in steps so that the crash handler
 * installed in onCreate can be swapped out before the later lifecycle calls, and the other test
 * classes use it too.
 */
package com.cyderex.quiz.james.bond.agent007;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Starts First as Android does. Its onCreate installs CrashRestartHandler, whose System.exit would
     * end the test run; on this JVM Thread.stop, which onResume calls on the tick thread, kills that
     * thread and so reaches the handler. The previous handler goes back before onResume.
     */
    static First startFirst(Intent intent) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // create() runs only onCreate, so the handler can be checked and replaced before the tick
        // thread starts on resume.
        ActivityController<First> controller = Robolectric.buildActivity(First.class, intent).create();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashRestartHandler);
        Thread.setDefaultUncaughtExceptionHandler(previous);
        // postCreate(null) means no saved state, as on a fresh launch.
        return controller.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void launcherOpensTheStartScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest names Applicationn as the application class.
        assertTrue(app instanceof Applicationn);
        // These default flags decide which start-screen buttons are shown below.
        assertTrue(Applicationn.isGooglePlay && Applicationn.rateEnabled && !Applicationn.isSme);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry resolves to First.
        assertEquals(First.class.getName(), launch.getComponent().getClassName());
        First first = startFirst(launch);

        assertEquals("Welcome to Agent Quiz", ((TextView) first.findViewById(R.id.TextView03)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.button_rate).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.button_more).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.button_share).getVisibility());
        // Tapit stays hidden when bool_alex holds its stored default, which onCreate writes.
        assertEquals(View.GONE, first.findViewById(R.id.button_tapit).getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("bool_alex"));
        // The bottom layout gets a Google AdView as its first child.
        assertTrue(((LinearLayout) first.findViewById(R.id.linearLayout_down)).getChildAt(0) instanceof com.google.ads.AdView);
        // After resume, isResumed is set and the timer thread is running.
        assertTrue(First.isResumed && first.timerThread.isAlive());
    }
}
