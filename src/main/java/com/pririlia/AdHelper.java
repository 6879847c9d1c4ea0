/*
 * Writes one info log line per interstitial request, with its ad id and app link, under the
 * AdHelper tag; MainActivityTest counts these lines after a tap.
 */
package com.pririlia;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad service, which is not part of this project: no ad SDK is linked, so an
 * interstitial request is only logged.
 */
public class AdHelper {
    private static final String TAG = "AdHelper";

    public void showIntersitialAd(Activity activity, int adId, String appLink) {
        Log.i(TAG, "showIntersitialAd: adId " + adId + ", appLink " + appLink);
    }
}
