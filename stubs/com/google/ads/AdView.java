// Stand-in for the AdMob ad SDK's banner view, so the app's code runs without that SDK: a grey
// strip of the banner's height that loads no ad.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private final AdSize size;

    /**
     * adUnitId is ignored here; the SDK requests ads for that unit.
     */
    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        this.size = size;
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (size.height * density));
    }

    /** Would request an ad; the stand-in does nothing. */
    public void loadAd(AdRequest request) {
    }
}
