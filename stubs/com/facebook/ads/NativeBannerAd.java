/* Stand-in for the Audience Network native banner: no ad ever loads; loadAd reports an error to the listener. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {

    public NativeBannerAd(Context context, String placementId) {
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

    public void unregisterView() {
    }

    /** Nothing to release: no ad is ever loaded. */
    public void destroy() {
    }

    /**
     * Does nothing here. Audience Network uses it to make the views clickable and to record
     * impressions for the loaded ad.
     */
    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /** What loadAd takes. */
    public static class Config {
        public final NativeAdListener listener;

        public Config(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class Builder {
        public NativeAdListener listener;

        public Builder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public Config build() {
            return new Config(listener);
        }
    }
}
