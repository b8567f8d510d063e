/*
 * Runs a once-a-day prize wheel. A tap on rotateLayout spins the wheel unless the stored spin day
 * equals today's key, and the number the wheel stops on becomes spinCount. A RewardTask then shows
 * a StartApp ad through an AdRewardListener built from that task. The running total lives in
 * totalEarning and is written to the Earning preferences only when the user leaves through Back or
 * the hello button. The last spin day is kept in the separate Spins preferences.
 */
package proxima.makemoney.android;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.guruboy.earnextraincome.guide.R;
import com.startapp.sdk.adsbase.StartAppAd;

import app.earn.AdRewardListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class Earn extends AppCompatActivity {


    public TextView videoNameView;
    public Button watchVideoButton, nextVideoButton, helloButton;
    public SharedPreferences earningPrefs, spinsPrefs;
    public SharedPreferences.Editor earningEditor, spinsEditor;
    /**
     * Read from the Earning preferences, defaulting to 500 when nothing is stored yet. It is saved
     * only by onBackPressed and the hello button.
     */
    public int totalEarning;
    public RelativeLayout rotateLayout;

    public SpinningWheelView wheelView;
    /**
     * Set from the item the wheel stops on, for use by the reward step.
     */
    public int spinCount;
    public int spinDay;


    /**
     * Shared with RewardTask, which shows this ad each time a spin stops.
     */
    public StartAppAd startAppAd = new StartAppAd(this);


    /**
     * commit writes synchronously before finish, whereas the hello button uses apply. Both store
     * the same key.
     */
    @Override
    public void onBackPressed() {
        earningEditor.putInt("Total_Earning", totalEarning);
        earningEditor.commit();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.earn);

        spinsPrefs = getSharedPreferences("Spins", MODE_PRIVATE);
        spinsEditor = spinsPrefs.edit();

        helloButton = (Button) findViewById(R.id.hello);
        videoNameView = (TextView) findViewById(R.id.Video_Name);
        watchVideoButton = (Button) findViewById(R.id.watch_Video);
        nextVideoButton = (Button) findViewById(R.id.Next_Video);

        // earningEditor is assigned further down in onCreate, but clicks can only arrive after
        // onCreate returns, so it is set by then.
        helloButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                earningEditor.putInt("Total_Earning", totalEarning);
                earningEditor.apply();

                finish();
            }
        });

        watchVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        nextVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        earningPrefs = getSharedPreferences("Earning", MODE_PRIVATE);
        earningEditor = earningPrefs.edit();
        totalEarning = earningPrefs.getInt("Total_Earning", 500);

        rotateLayout = (RelativeLayout) findViewById(R.id.rotate);

        wheelView = (SpinningWheelView) findViewById(R.id.wheel);
        // Every item in this array must parse as an integer, because onStopRotation passes the
        // chosen item to Integer.parseInt, which throws on anything else.
        wheelView.setItems(R.array.dummy2);

        wheelView.setEnabled(false);

        wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
            @Override
            public void onRotation() {

            }


            @Override
            public void onStopRotation(String item) {
                spinCount = Integer.parseInt(item);
                // The reward runs as a RewardTask posted through runOnUiThread, which runs it at
                // once if this callback is already on the UI thread.
                runOnUiThread(new RewardTask(Earn.this));
            }
        });

        rotateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Calendar c = Calendar.getInstance();

                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = df.format(c.getTime());

                // The year and the day of the year tell each date apart. The default 0 never
                // matches a real date, so the first spin is always allowed.
                spinDay = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);

                // The keys match only when a spin was already started earlier on the same day,
                // which produces the toast. Any other stored value, including the default, lets
                // the wheel spin.
                if (spinDay == spinsPrefs.getInt("Date_Spin", 0)) {

                    Toast.makeText(getApplicationContext(), "Spin Again Tomorrow",
                            Toast.LENGTH_SHORT).show();

                } else {

                    // Duration falls between 2000 and 8000 and delay between 0 and 20, both
                    // inclusive, so the length of each spin varies.
                    long duration = randomInRange(Earn.this, 2000, 8000);
                    long delay = randomInRange(Earn.this, 0, 20);

                    wheelView.rotate(50.0F, duration, delay);

                    // The day is stored as soon as the spin starts, not when it stops, so a second
                    // tap during the rotation is already refused.
                    spinsEditor.putInt("Date_Spin", spinDay);
                    spinsEditor.apply();


                }
            }
        });

    }


    /** Shows the StartApp ad; its listener adds spinCount to the total whether or not the ad shows. */
    public static class RewardTask implements Runnable {
        /**
         * The activity whose startAppAd is shown, passed in from onStopRotation.
         */
        public final Earn earn;

        public RewardTask(Earn earn) {
            this.earn = earn;
        }

        @Override
        public void run() {
            // The task itself is passed to AdRewardListener, which gives the listener access to
            // earn.
            earn.startAppAd.showAd(new AdRewardListener(this));
        }
    }

    // Returns a random number between min and max, both inclusive
    public static int randomInRange(Earn earn, int min, int max) {
        Random random = new Random();
        // nextInt(max - min + 1) yields 0 to max - min, and adding min shifts that range. For
        // example, 2000 and 8000 give nextInt(6001), which is 0 to 6000, then 2000 to 8000. max
        // must be at least min, or nextInt throws. A new Random is created on each call.
        return random.nextInt(max - min + 1) + min;
    }
}
