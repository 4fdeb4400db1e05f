// Stand-in for the AdMob ad SDK's ad size, so the app's code runs without that SDK.
package com.google.ads;

public final class f {

    /** The standard banner, 50 dp high. */
    public static final f a = new f(50);

    final int height;

    private f(int height) {
        this.height = height;
    }
}
