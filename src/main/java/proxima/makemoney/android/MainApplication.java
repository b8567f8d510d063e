package proxima.makemoney.android;

import android.app.Application;

import com.onesignal.OneSignal;

import com.facebook.ads.AudienceNetworkAds;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Verbose logging, no visual alerts
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);

    // Override below with your one signal APP ID
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // Runs once per process before any activity, so ads are initialised before Jigsaw_Main_bg
        // loads an interstitial.
        AudienceNetworkAds.initialize(this);
    }
}
