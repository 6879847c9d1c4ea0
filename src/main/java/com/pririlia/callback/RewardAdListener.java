/*
 * Callbacks for a rewarded video: one when the reward is earned, one when it closes.
 */
package com.pririlia.callback;

public interface RewardAdListener {
    void onRewarded();
    void onRewardedVideoAdClosed();
}
