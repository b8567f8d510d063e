package proxima.makemoney.android;

import android.app.Application;

import c.e.n2;

import com.facebook.ads.AudienceNetworkAds;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Verbose logging, no visual alerts
        n2.a(n2.r.VERBOSE, n2.r.NONE);

        // OneSignal Initialization
        n2.e(this);

    // Override below with your one signal APP ID
        n2.b("YOUR_ONESIGNAL_APP_ID");

        // Runs once per process before any activity, so ads are initialised before Jigsaw_Main_bg
        // loads an interstitial.
        AudienceNetworkAds.initialize(this);
    }
}
