/*
 * Prints an uncaught exception's stack trace, schedules First.restartIntent with AlarmManager for
 * 1.2 seconds later, then ends the process with status 2.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.app.AlarmManager;
import android.content.Context;

public final class CrashRestartHandler implements Thread.UncaughtExceptionHandler {

    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        AlarmManager mgr = (AlarmManager) Applicationn.appContext.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis()+1200,First.restartIntent ); // 1.2 sek
        System.exit(2);
    }
}
