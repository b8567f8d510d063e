/*
 * Shows a difficulty picker for a jigsaw game and, when a network is active, preloads an
 * interstitial ad. Each of the three cards writes a grid size and difficulty level into static
 * fields, then starts MainActivity_GridView with an intent that carries no extras. If an ad has
 * loaded and is not invalidated, it is shown right after the game launch. The ad object lives only
 * as long as this activity and is released in onDestroy.
 */
package proxima.makemoney.android;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.guruboy.earnextraincome.guide.R;

public class Jigsaw_Main_bg extends AppCompatActivity {

    public Intent gameIntent;

    /**
     * Static, so the chosen level stays readable after this activity is left. The easy, medium and
     * hard cards set it to 1, 2 or 3, and it is 1 before any click.
     */
    public static int difficulty = 1;
    /**
     * Rows and columns are always set equal: 7 for easy, 9 for medium and 11 for hard. Both stay 0
     * until a card is clicked.
     */
    public static int gridRows, gridCols;

    /**
     * Stays null when onCreate found no active network, so every use checks for null first.
     */
    public InterstitialAd interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set only while SDK_INT is below 40.
        if (android.os.Build.VERSION.SDK_INT < 40)
        {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.jigsaw_main);
        CardView easy = findViewById(R.id.Easy_Mode);
        CardView medium = findViewById(R.id.Medium_Mode);
        CardView hard = findViewById(R.id.Hard_Mode);

        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // A non-null active network counts as connected. Nothing checks that it can reach the
        // internet, so the ad load can still fail and end in onError.
        boolean isConnected = activeNetworkInfo != null;

        if (isConnected){

            // Instantiate a InterstitialAd object.
            interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstial));
            // Every callback is empty, so load results, dismissals and clicks change nothing here.
            // The card handlers instead poll isAdLoaded and isAdInvalidated at click time.
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    // Interstitial ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            // Loading is asynchronous, so a card tapped before it completes takes the no-ad branch
            // and goes straight to the game.
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());

        }

        easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Easy uses a 7 by 7 grid at difficulty 1. The statics are written before
                // startActivity, so they already hold these values when the game screen is
                // launched.
                gridRows = 7;
                gridCols = 7;
                difficulty = 1;
                // The game starts in all three cases: no ad or not yet loaded, loaded but
                // invalidated where the ad is skipped, or loaded and valid where show() is called
                // only after startActivity.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (interstitialAd.isAdInvalidated()) {
                        gameIntent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
                        startActivity(gameIntent);

                    } else {
                        gameIntent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
                        startActivity(gameIntent);

                        interstitialAd.show();
                    }
                } else {

                    gameIntent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
                    startActivity(gameIntent);

                }
            }
        });

        medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Medium repeats the easy flow with a 9 by 9 grid and difficulty 2.
                gridRows = 9;
                gridCols = 9;
                difficulty = 2;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (interstitialAd.isAdInvalidated()) {
                        gameIntent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
                        startActivity(gameIntent);

                    } else {
                        gameIntent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
                        startActivity(gameIntent);

                        interstitialAd.show();
                    }
                } else {

                    gameIntent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
                    startActivity(gameIntent);

                }
            }
        });

        hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hard repeats the same flow with an 11 by 11 grid, 121 cells, and difficulty 3.
                gridRows = 11;
                gridCols = 11;
                difficulty = 3;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (interstitialAd.isAdInvalidated()) {
                        gameIntent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
                        startActivity(gameIntent);

                    } else {
                        gameIntent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);
                        startActivity(gameIntent);

                        interstitialAd.show();
                    }
                } else {

                    gameIntent = new Intent(Jigsaw_Main_bg.this, MainActivity_GridView.class);

                    startActivity(gameIntent);

                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // The ad is null when no network was active in onCreate, so destroy runs only on an ad
        // that was created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
