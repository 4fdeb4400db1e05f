// Stand-in for the tapfortap ad SDK's set-up call, so the app's code runs without that SDK.
package com.tapfortap;

import android.app.Activity;

public final class TapForTap {

    /** Would register the app with the ad network; the stand-in does nothing. */
    public static void initialize(Activity activity, String appId) {
    }
}
