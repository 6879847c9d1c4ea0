package com.pririlia.model;

/**
 * Type of ad network
 */

public enum AdType {
    /**
     * Ad networks that can be selected: AdMob or Unity.
     */
    ADMOB, UNITY;
}
