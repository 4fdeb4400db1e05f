// Stand-in for the AdMob ad SDK's ad request, so the app's code runs without that SDK.
package com.google.ads;

public class AdRequest {
}
