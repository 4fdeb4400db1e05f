// Stand-in for the AdMob ad SDK's ad size, so the app's code runs without that SDK.
package com.google.ads;

public final class AdSize {

    /** The standard banner, 50 dp high. */
    public static final AdSize BANNER = new AdSize(50);

    /**
     * Only the height is kept; the SDK's BANNER size is also 320 dp wide.
     */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
