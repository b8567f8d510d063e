/* Stand-in for Unity Ads: plain, no ad is ever shown, so no listener is ever called. */
package com.unity3d.ads;

import android.content.Context;

/**
 * initialize never calls its listener, unlike Unity Ads, which reports the outcome.
 */
public class UnityAds {

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR, INVALID_ARGUMENT
    }

    public enum FinishState {
        COMPLETED, SKIPPED, ERROR
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, INTERNAL_ERROR
    }

    /** Keeps nothing: no ad is ever shown. */
    public static void addListener(IUnityAdsListener listener) {
    }

    /** Nothing to remove: no listener is kept. */
    public static void removeListener(IUnityAdsListener listener) {
    }

    /** Does nothing and keeps nothing. */
    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
    }
}
