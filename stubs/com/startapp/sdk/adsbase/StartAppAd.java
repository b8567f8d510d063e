/* Stand-in for the StartApp ad: nothing is ever shown; showAd tells the listener so at once. */
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {

    /** Keeps nothing: activities create it in a field initializer, before their context is ready. */
    public StartAppAd(Context context) {
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }
}
