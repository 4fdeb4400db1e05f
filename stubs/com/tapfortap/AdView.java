// Stand-in for the tapfortap ad SDK's banner view, so the app's code runs without that SDK: a grey
// area that loads no ad.
package com.tapfortap;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    /** Would load a banner; the stand-in does nothing. */
    public void loadAds() {
    }
}
