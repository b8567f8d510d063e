/*
 * Lets the user pick one of five channel buttons and then opens Youtube_Watch. Each click stores
 * its number in the static selectedChannel and shows an ad through the shared StartAppAd.
 * Youtube_Watch opens when that ad is closed or cannot be shown. Youtube_Watch reads
 * selectedChannel in its own onCreate, so the value has to be written before that activity starts,
 * and each handler writes it first. The five handlers are identical except for the number they
 * store.
 */
package proxima.makemoney.android;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.guruboy.earnextraincome.guide.R;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * Activity holding the channel buttons. Its only per-instance state is the ad object. The chosen
 * channel lives in a static field, so Youtube_Watch reads it directly instead of receiving it as
 * an Intent extra.
 */
public class Youtube_Channels extends AppCompatActivity {

    /**
     * Number of the last clicked channel, 1 to 5. It stays at the int default 0 until a button is
     * clicked. Being static, it keeps its value across instances of this activity for as long as
     * the process lives.
     */
    public static int selectedChannel;
    /**
     * Built during field initialisation with this activity as its context. One instance serves all
     * five buttons.
     */
    public StartAppAd startAppAd = new StartAppAd(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests a fullscreen window whenever SDK_INT is below 40. The flag is set before
        // setContentView, so the layout is inflated into the fullscreen window.
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The layout must define channel1 through channel5. Each findViewById result below is used
        // directly, so a missing id would throw a NullPointerException on setOnClickListener.
        setContentView(R.layout.youtube_channeel);

                findViewById(R.id.channel1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    	// Written before showAd because Youtube_Watch may be started from an ad
                    	// callback at any later moment, and it must see this button's number then.
                    	selectedChannel = 1;

                        // Navigation happens only inside the callbacks. adHidden fires after the
                        // user closes the ad, and adNotDisplayed fires when no ad could be shown,
                        // so the user reaches Youtube_Watch in both cases. adClicked and
                        // adDisplayed do nothing.
                        startAppAd.showAd(new AdDisplayListener() {

                            // The Intent takes Youtube_Channels.this as its context because inside
                            // the anonymous listener, this refers to the listener, not the
                            // activity.
                            @Override
                            public void adHidden(Ad ad) {
                                Intent i = new Intent(Youtube_Channels.this, Youtube_Watch.class);
                                Youtube_Channels.this.startActivity(i);
                            }

                            @Override
                            public void adClicked(Ad ad) {
                            }

                            @Override
                            public void adDisplayed(Ad ad) {
                            }

                            // Starts Youtube_Watch exactly as adHidden does, so a failed ad does
                            // not leave the user stuck on this screen.
                            @Override
                            public void adNotDisplayed(Ad ad) {
                            	Intent i = new Intent(Youtube_Channels.this, Youtube_Watch.class);
                                Youtube_Channels.this.startActivity(i);
                            }
                        });
                    }
                });
                // Button 2 follows the same flow as button 1 but stores 2, which Youtube_Watch
                // uses to choose what to load.
                findViewById(R.id.channel2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    	selectedChannel = 2;

                        startAppAd.showAd(new AdDisplayListener() {

                            @Override
                            public void adHidden(Ad ad) {
                                Intent i = new Intent(Youtube_Channels.this, Youtube_Watch.class);
                                Youtube_Channels.this.startActivity(i);
                            }

                            @Override
                            public void adClicked(Ad ad) {
                            }

                            @Override
                            public void adDisplayed(Ad ad) {
                            }

                            @Override
                            public void adNotDisplayed(Ad ad) {
                            	Intent i = new Intent(Youtube_Channels.this, Youtube_Watch.class);
                                Youtube_Channels.this.startActivity(i);
                            }
                        });
                    }
                });
                // Button 3, same flow, stores 3.
                findViewById(R.id.channel3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    	selectedChannel = 3;

                        startAppAd.showAd(new AdDisplayListener() {

                            @Override
                            public void adHidden(Ad ad) {
                                Intent i = new Intent(Youtube_Channels.this, Youtube_Watch.class);
                                Youtube_Channels.this.startActivity(i);
                            }

                            @Override
                            public void adClicked(Ad ad) {
                            }

                            @Override
                            public void adDisplayed(Ad ad) {
                            }

                            @Override
                            public void adNotDisplayed(Ad ad) {
                            	Intent i = new Intent(Youtube_Channels.this, Youtube_Watch.class);
                                Youtube_Channels.this.startActivity(i);
                            }
                        });
                    }
                });
                // Button 4, same flow, stores 4.
                findViewById(R.id.channel4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    	selectedChannel = 4;

                        startAppAd.showAd(new AdDisplayListener() {

                            @Override
                            public void adHidden(Ad ad) {
                                Intent i = new Intent(Youtube_Channels.this, Youtube_Watch.class);
                                Youtube_Channels.this.startActivity(i);
                            }

                            @Override
                            public void adClicked(Ad ad) {
                            }

                            @Override
                            public void adDisplayed(Ad ad) {
                            }

                            @Override
                            public void adNotDisplayed(Ad ad) {
                            	Intent i = new Intent(Youtube_Channels.this, Youtube_Watch.class);
                                Youtube_Channels.this.startActivity(i);
                            }
                        });
                    }
                });
                // Button 5, same flow, stores 5. This is the last value that Youtube_Watch checks
                // for.
                findViewById(R.id.channel5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    	selectedChannel = 5;

                        startAppAd.showAd(new AdDisplayListener() {

                            @Override
                            public void adHidden(Ad ad) {
                                Intent i = new Intent(Youtube_Channels.this, Youtube_Watch.class);
                                Youtube_Channels.this.startActivity(i);
                            }

                            @Override
                            public void adClicked(Ad ad) {
                            }

                            @Override
                            public void adDisplayed(Ad ad) {
                            }

                            @Override
                            public void adNotDisplayed(Ad ad) {
                            	Intent i = new Intent(Youtube_Channels.this, Youtube_Watch.class);
                                Youtube_Channels.this.startActivity(i);
                            }
                        });
                    }
                });
    }
}
