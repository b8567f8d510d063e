/*
 * Shows the instructions screen and, when a network connection is active, loads a Facebook
 * Audience Network interstitial to show when the player leaves with Back. onCreate starts the
 * load, and onBackPressed finishes the activity, showing the ad only if it has loaded and isn't
 * invalidated. onDestroy releases it.
 */
package proxima.makemoney.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.guruboy.earnextraincome.guide.R;

public class Instructions extends AppCompatActivity {

    /**
     * Stays null when no active network existed at creation; every use checks for that.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // An ad that hasn't loaded or has been invalidated just closes the screen; otherwise the
        // activity is finished and the ad is then shown.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                finish();
            }
            else {
                finish();
                interstitialAd.show();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.instructions);
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // Only checks that some active network exists, not that it can reach the internet.
        boolean isConnected = networkInfo != null;
        if (isConnected) {
            interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstial));
            // Every callback is empty; the ad's state is read later through isAdLoaded and
            // isAdInvalidated.
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
                @Override
                public void onInterstitialDismissed(Ad ad) {
                }
                @Override
                public void onError(Ad ad, AdError adError) {
                }
                @Override
                public void onAdLoaded(Ad ad) {
                }
                @Override
                public void onAdClicked(Ad ad) {
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            // Releases the ad only when one was created.
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
