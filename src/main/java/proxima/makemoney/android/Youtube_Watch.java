/*
 * Loads a page into a WebView, chosen by Youtube_Channels.selectedChannel, and runs a countdown.
 * When the countdown finishes, 5 is added to the "Total_Earning" int in the "Earning"
 * SharedPreferences and the activity closes. The timer is started from onPageFinished and again
 * from onResume. onPause records the remaining time on the library's CountDownTimer. onBackPressed
 * cancels that timer and drops the reference to it before finishing.
 */
package proxima.makemoney.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.guruboy.earnextraincome.guide.R;

import ir.samanjafari.easycountdowntimer.CountDownInterface;
import ir.samanjafari.easycountdowntimer.CountDownTimer;
import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

public class Youtube_Watch extends AppCompatActivity {

    public WebView webView;

    public EasyCountDownTextview countDownTextView;

    public SharedPreferences preferences;
    /**
     * Working copy of the total. onFinish reloads it from preferences before each increment, so an
     * older in-memory value is never written back.
     */
    public int totalEarning;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.youtube);

        webView = (WebView) findViewById(R.id.youtube);
        webView.getSettings().setJavaScriptEnabled(true);
        // Only the values 1 to 5 trigger a loadUrl call. With any other value, such as the default
        // 0, nothing is loaded here.
        if(Youtube_Channels.selectedChannel == 1)
        webView.loadUrl("");
        if(Youtube_Channels.selectedChannel == 2)
        	webView.loadUrl("");
        if(Youtube_Channels.selectedChannel == 3)
        	webView.loadUrl("");
        if(Youtube_Channels.selectedChannel == 4)
        	webView.loadUrl("");
        if(Youtube_Channels.selectedChannel == 5)
        	webView.loadUrl("");

        // MODE_PRIVATE keeps the file to this app. A single editor is taken here and reused for
        // every reward write.
        preferences = getSharedPreferences("Earning", Context.MODE_PRIVATE);
        editor = preferences.edit();

        countDownTextView = (EasyCountDownTextview) findViewById(R.id.easyCountDownTextview);

        // Starting the countdown in onPageFinished ties it to the page having loaded. A further
        // page load or redirect in the WebView calls onPageFinished again, which calls startTimer
        // again.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                countDownTextView.startTimer();
            }
        });

        countDownTextView.setOnTick(new CountDownInterface() {
            @Override
            public void onFinish() {
                // Re-arms the timer with setTime(0, 0, 5, 0) and starts it before the reward is
                // written. The finish() at the end of this method then closes the activity.
                countDownTextView.setTime(0, 0, 5, 0);
                countDownTextView.startTimer();
                Toast.makeText(Youtube_Watch.this, "Reward has been added!", Toast.LENGTH_SHORT).show();

                // Read-increment-write: a stored 20 becomes 25. apply() writes to disk
                // asynchronously, but the in-memory preferences already return 25 to the next
                // reader.
                totalEarning = preferences.getInt("Total_Earning", 0);
                Toast.makeText(getApplicationContext(), "10 Points More", Toast.LENGTH_SHORT).show();
                totalEarning = totalEarning + 5;
                editor.putInt("Total_Earning", totalEarning);
                editor.apply();


                finish();

            }

            @Override
            public void onTick(long l) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // store the remaining time of the countdown
        CountDownTimer timer = countDownTextView.countDownTimer;
        if (timer != null) {
            // Remaining time is endTime minus elapsedRealtime(). For example, endTime 90000 and a
            // current time of 60000 store 30000 ms.
            timer.pausedMillisLeft = timer.endTime - SystemClock.elapsedRealtime();
            timer.paused = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, following the lifecycle order, so startTimer
        // can be called here before onPageFinished fires.
        countDownTextView.startTimer();
    }

    @Override
    public void onBackPressed() {
        // stop the running countdown
        CountDownTimer timer = countDownTextView.countDownTimer;
        if (timer != null) {
            // Drops pending handler messages whose what is 1 and marks the timer cancelled.
            // Nulling the field makes the null check in onPause, which runs after finish(), skip
            // the pause bookkeeping.
            timer.handler.removeMessages(1);
            timer.cancelled = true;
            countDownTextView.countDownTimer = null;
        }
        finish();
    }
}
