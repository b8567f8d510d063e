/*
 * Shows the about screen with two ads from the Facebook ads SDK, both requested only when an
 * active network exists at creation. A native banner is built into native_banner_ad_container once
 * it loads. An interstitial is loaded in the background and shown when the user leaves with Back.
 * The two ad objects are fields shared by onCreate, onBackPressed and onDestroy, and they stay
 * null when there was no network, so both later methods check for null first.
 */
package proxima.makemoney.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.guruboy.earnextraincome.guide.R;

import java.util.ArrayList;
import java.util.List;

public class About_Us extends AppCompatActivity {


    public InterstitialAd interstitialAd;
    public NativeBannerAd nativeBannerAd;
    /**
     * adLayout and nativeAdContainer are assigned only inside the native ad's onAdLoaded callback,
     * so they stay null until a banner has loaded.
     */
    public LinearLayout adLayout;
    public NativeAdLayout nativeAdContainer;


    /**
     * The interstitial is shown only when it has finished loading and has not been invalidated. In
     * every branch the activity finishes first. With no network at creation, or a load still
     * pending, it simply closes.
     */
    @Override
    public void onBackPressed() {

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                finish();

            } else {
                finish();
                interstitialAd.show();
            }

        } else {

            finish();
        }
    }


    /**
     * Returns true whenever the system reports an active network, without checking whether that
     * network is actually connected. onCreate calls it once for each ad.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.about_us);


        if (isNetworkAvailable()) {

            // The placement ID comes from string resources. Loading is asynchronous, and the
            // banner view is built only in onAdLoaded below.
            nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_banner_native));
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                // Errors are ignored, so no banner view is added to the container.
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                // Runs once the ad data arrives. It finds the container, inflates the banner
                // layout into it, binds the ad's text and registers the click targets.
                // unregisterView first drops any earlier registration before the views are
                // registered again at the end.
                @Override
                public void onAdLoaded(Ad ad) {

                    // Unregister last ad
                    nativeBannerAd.unregisterView();

                    // Add the Ad view into the ad container.
                    nativeAdContainer = (NativeAdLayout)findViewById(R.id.native_banner_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(About_Us.this);
                    // Inflate the Ad view.
                    adLayout = (LinearLayout) inflater.inflate(R.layout.ad_banner_native, nativeAdContainer, false);
                    // inflate was called with attachToRoot false, so the view is attached to the
                    // container here.
                    nativeAdContainer.addView(adLayout);

                    // Create the AdOptionsView
                    RelativeLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(About_Us.this, nativeBannerAd, nativeAdContainer);
                    // Clearing first keeps a single AdChoices view in its container, inserted at
                    // index 0 so it comes before any other children.
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Create native UI using the ad metadata.
                    TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
                    MediaView nativeAdIconView = adLayout.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space, so the banner layout
                    // does not shift when the ad has no call to action.
                    nativeAdCallToAction.setVisibility(
                            nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());


                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and button respond to clicks. The MediaView is handed over as
                    // the ad's icon view, and adLayout is the view the SDK tracks.
                    nativeBannerAd.registerViewForInteraction(adLayout, nativeAdIconView, clickableViews);

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener is attached through the load config. loadAd returns at once, and
            // results arrive through the callbacks above.
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }

        if (isNetworkAvailable()) {

            // Created and loaded up front so it can be ready by the time the user presses Back.
            // onBackPressed checks isAdLoaded because the load may not have finished.
            interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstial));
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                // Every interstitial callback is empty. Load state is read later through
                // isAdLoaded and isAdInvalidated instead.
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

    /**
     * Each ad is released only if it was created, since either field is null when no network was
     * found in onCreate. super.onDestroy runs last.
     */
    @Override
    public void onDestroy() {
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
