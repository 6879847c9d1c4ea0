package com.pririlia.callback;

public interface InterAdListener {
    /**
     * Notify/Inform activity callback about ad being displayed and closed.
     */

    public void onAdClosed(int adId, String appLink);
    /**
     * Called when an interstitial ad starts being displayed.
     */
    public void onAdShowStarted();
}
