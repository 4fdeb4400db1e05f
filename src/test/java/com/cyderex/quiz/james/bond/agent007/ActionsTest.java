/*
 * Robolectric tests that drive the start, quiz and settings screens through clicks and menu calls.
 * They check the intents those screens start, the banner shown once enough timer ticks have
 * passed, and the restart alarm set by the crash handler. The next and tick helpers take recorded
 * intents in order and deliver timer messages synchronously, so each assertion sees the result of
 * the action just before it.
 */
package com.cyderex.quiz.james.bond.agent007;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
    private static final String PACKAGE = "com.cyderex.quiz.james.bond.agent007";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call removes the intent it returns, so the calls must come in the same order as the
     * clicks that started the activities.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Idling the main looper runs handleMessage before the method returns, as a message from the
     * timer thread would, but at a known moment.
     */
    private static void tick(android.os.Handler handler) {
        handler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startScreenButtonsOpenTheStoreShareAndExit() {
        First first = AppStartTest.startFirst(new Intent());
        first.findViewById(R.id.button_rate).performClick();
        // The rate button opens the store page of the app's own package id.
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + PACKAGE, rate.getDataString());

        first.findViewById(R.id.button_more).performClick();
        assertEquals(app.getString(R.string.ilija_GPLAY_LINK_MORE), next().getDataString());

        first.findViewById(R.id.button_share).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent inside EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Try this quiz", send.getStringExtra(Intent.EXTRA_SUBJECT));

        first.findViewById(R.id.button_exit).performClick();
        // Exit only finishes the start screen.
        assertTrue(first.isFinishing());
    }

    @Test
    public void tapitShowsWhenTheStoredFlagIsSetAndOpensTheMarketLink() {
        // Written before First is created, so the start screen reads the flag as set.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("bool_alex", true).commit();
        First first = AppStartTest.startFirst(new Intent());
        View tapit = first.findViewById(R.id.button_tapit);
        assertEquals(View.VISIBLE, tapit.getVisibility());
        tapit.performClick();
        assertEquals("market://details?id=" + app.getString(R.string.ilija_str_tapfortap_link_2), next().getDataString());
    }

    @Test
    public void menusFollowTheSwitchesAndRunTheirItems() {
        First first = AppStartTest.startFirst(new Intent());
        Quiz quiz = Robolectric.buildActivity(Quiz.class).setup().get();
        Prefs prefs = Robolectric.buildActivity(Prefs.class).setup().get();
        // Switched off after the screens exist, so the flags only take effect when the menus are
        // built and prepared below.
        Applicationn.rateEnabled = false;
        Applicationn.shareEnabled = false;
        // All three screens must follow the same menu rules.
        for (Activity screen : new Activity[] {first, quiz, prefs}) {
            Menu menu = new RoboMenu(screen);
            screen.onCreateOptionsMenu(menu);
            screen.onPrepareOptionsMenu(menu);
            assertNull(menu.findItem(R.id.menu_rate));
            assertNull(menu.findItem(R.id.menu_share));
            assertNotNull(menu.findItem(R.id.menu_more));
            assertNotNull(menu.findItem(R.id.menu_prefs));
        }

        first.onOptionsItemSelected(new RoboMenuItem(R.id.menu_prefs));
        // The prefs item starts the Prefs screen by class name.
        assertEquals(Prefs.class.getName(), next().getComponent().getClassName());
        quiz.onOptionsItemSelected(new RoboMenuItem(R.id.menu_more));
        assertEquals(app.getString(R.string.ilija_GPLAY_LINK_MORE), next().getDataString());
        // The exit item finishes the screen that handled it.
        prefs.onOptionsItemSelected(new RoboMenuItem(R.id.menu_exit));
        assertTrue(prefs.isFinishing());
    }

    @Test
    public void settingsSummariesFollowTheirValues() {
        First first = AppStartTest.startFirst(new Intent());
        first.findViewById(R.id.button_prefs).performClick();
        // Prefs is built from the intent that the start screen's button actually sent.
        Prefs prefs = Robolectric.buildActivity(Prefs.class, next()).setup().get();
        // With nothing stored, sound reads as off and vibration as on.
        assertEquals("Sound is off", prefs.findPreference("sound_on_off").getSummary().toString());
        assertEquals("Vibrations are on", prefs.findPreference("vibrate_on_off").getSummary().toString());

        // The summaries change without the screen being rebuilt, so Prefs must react to changes in
        // the stored values.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("sound_on_off", true).putBoolean("vibrate_on_off", false).commit();
        assertEquals("Sound is on", prefs.findPreference("sound_on_off").getSummary().toString());
        assertEquals("Vibrations are off", prefs.findPreference("vibrate_on_off").getSummary().toString());
    }

    @Test
    public void pastTheTickLimitTheBannerShowsOnceAndTopScoreStopsTicking() {
        First first = AppStartTest.startFirst(new Intent());
        // tickCount is static on First, so it is set on the class; 11 is taken as past First's
        // limit.
        First.tickCount = 11;
        tick(first.timerHandler);
        View hidden = first.findViewById(R.id.hidden);
        LinearLayout container = first.findViewById(R.id.hidden_container);
        assertEquals(View.VISIBLE, hidden.getVisibility());
        // The banner is added into hidden_container as a tapfortap AdView.
        assertTrue(container.getChildAt(0) instanceof com.tapfortap.AdView);
        // A second tick past the limit must not add another banner.
        tick(first.timerHandler);
        assertEquals(1, container.getChildCount());

        hidden.performClick();
        // Tapping the revealed view opens TapfActivity, whose content root holds the AdView it set
        // as its content.
        TapfActivity tapf = Robolectric.buildActivity(TapfActivity.class, next()).setup().get();
        assertTrue(((ViewGroup) tapf.findViewById(android.R.id.content)).getChildAt(0) instanceof com.tapfortap.AdView);

        Quiz quiz = Robolectric.buildActivity(Quiz.class).setup().get();
        // Quiz also keeps tickCount static; 101 is taken as past its limit.
        Quiz.tickCount = 101;
        tick(quiz.timerHandler);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.hidden).getVisibility());
        assertEquals(1, ((LinearLayout) quiz.findViewById(R.id.hidden_container)).getChildCount());

        TopScore topScore = Robolectric.buildActivity(TopScore.class).setup().get();
        // onResume set the static flag.
        assertTrue(TopScore.running);
        // On TopScore, tickCount is an instance field.
        topScore.tickCount = 31;
        tick(topScore.tickHandler);
        // The tick past the limit clears running, as onTickLimit does.
        assertFalse(TopScore.running);
    }

    @Test
    public void aCrashSchedulesTheRestartThenExits() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        // First is started from the launch intent, because the alarm checked at the end must carry
        // First.restartIntent.
        AppStartTest.startFirst(launch.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        SecurityManager previous = System.getSecurityManager();
        // Turns System.exit into an exception so that the test JVM survives; checkPermission
        // allows everything else, including restoring the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The handler is called directly on the test thread, so its exit shows up here as the
            // SecurityException.
            new CrashRestartHandler().uncaughtException(Thread.currentThread(), new RuntimeException("test crash"));
            fail("no exit");
        } catch (SecurityException exit) {
            // The handler exits with status 2.
            assertEquals("exit 2", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm is already scheduled when exit is reached.
        assertSame(First.restartIntent, shadowOf(alarms).getNextScheduledAlarm().operation);
    }
}
