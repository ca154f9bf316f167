/*
 * Loads adaptive banner ads sized to the screen width, and stops requesting banners after loads
 * fail. The static failedCount is shared by every banner loaded through loadBannerAd. The listener
 * each call attaches raises the count on a failure and resets it on a success, and the method
 * checks the count before it builds any request.
 */
package com.fenritia.quicktranslator.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdsUtils {

    /**
     * Process-wide count of failed loads since the last successful one; only onAdLoaded sets it
     * back to zero.
     */
    static int failedCount= 0;

    public static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, e.g. 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    public static void loadBannerAd(Activity activity, AdView mAdView) {
        // Stop requesting banners after two consecutive failures
        if(failedCount>=2){
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdSize(getAdSize(activity));
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                failedCount=0;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                failedCount++;
                Log.d("admob", "Ad failed to load! error code: " + loadAdError.toString());

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

}
