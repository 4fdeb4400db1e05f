/*
 * Screen built entirely in code: a tapfortap AdView is the whole content view, and onCreate asks
 * it to load ads at once.
 */
package com.cyderex.quiz.james.bond.agent007;

import android.app.Activity;
import android.os.Bundle;

import com.tapfortap.AdView;

/**
 * Shows the tapfortap banner on a screen of its own.
 */
public class TapfActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AdView adView = new AdView(this);
      setContentView(adView);
      adView.loadAds();
  }
}
