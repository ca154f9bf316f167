// Stand-in for Google Mobile Ads' InterstitialAd: a full-screen ad that can be shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {

    public abstract void show(Activity activity);
}
