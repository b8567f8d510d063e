/*
 * Shows a launch screen with a progress bar, starts the ad SDK, and after a fixed delay routes the
 * user by a saved sign-up flag. When splashDelay elapses it reads "boolean" from the
 * "BooleanValue" preferences, which SignupActivity sets after a successful sign-up. It opens
 * LoginActivity when the flag is true and SignupActivity otherwise, finishing itself either way.
 */
package proxima.makemoney.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.guruboy.earnextraincome.guide.R;
import com.startapp.sdk.adsbase.StartAppSDK;

public class Splash extends AppCompatActivity {

	/**
	 * Delay before routing; at 2000 ms it is shorter than the 5000 ms timer that hides the
	 * progress bar.
	 */
	public int splashDelay = 2000;  //Splash screen delay in milli seconds.

	public boolean loggedIn;
	public SharedPreferences prefs;
	public ProgressBar progressBar;

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT < 40) {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}


		//STARTAPP initialization

        StartAppSDK.init(this,getResources().getString(R.string.Start_App_id),true);

		setContentView(R.layout.about);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);

		// Counts down 5000 ms in 1000 ms ticks; only onFinish acts, hiding the bar.
		new CountDownTimer(5000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// not using
			}

			@Override
			public void onFinish() {
				progressBar.setVisibility(View.GONE);
			}

		}.start();

		


		new Handler().postDelayed(new Runnable() {

			@Override 
			public void run() {

				prefs = getSharedPreferences("BooleanValue", MODE_PRIVATE);
				// Defaults to false, so a fresh install with no stored flag goes to
				// SignupActivity.
				loggedIn = prefs.getBoolean("boolean", false);

				if (loggedIn) {

					Intent intent = new Intent(Splash.this, LoginActivity.class);
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent(Splash.this, SignupActivity.class);
					startActivity(intent);
					finish();
				}



			}
		}, splashDelay); // Timer for Splash Screen in milli seconds.

	}



}
