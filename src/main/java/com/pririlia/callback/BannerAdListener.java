/*
 * Callback for a banner ad result: isSuccess is true when it succeeded.
 */
package com.pririlia.callback;

public interface BannerAdListener {
    public void onBannerAdResponse(boolean isSuccess);
}
