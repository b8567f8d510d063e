/* Stand-in for the Audience Network interstitial: no ad ever loads; loadAd reports an error to the listener. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public Builder buildLoadAdConfig() {
        return new Builder();
    }

    /** Reports at once to the config's listener that no ad could be loaded. */
    public void loadAd(Config config) {
        if (config.listener != null) {
            config.listener.onError(this, new AdError("No ad to load"));
        }
    }

    /**
     * Always false here. In Audience Network it turns true once an ad has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return true;
    }

    /** Nothing to release: no ad is ever loaded. */
    public void destroy() {
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }

    /** What loadAd takes. */
    public static class Config {
        public final InterstitialAdListener listener;

        public Config(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class Builder {
        public InterstitialAdListener listener;

        public Builder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public Config build() {
            return new Config(listener);
        }
    }
}
