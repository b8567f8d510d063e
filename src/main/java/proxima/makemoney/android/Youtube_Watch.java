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

import e.a.a.a_2;
import e.a.a.b_2;
import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

public class Youtube_Watch extends AppCompatActivity {

    public WebView webView;

    public EasyCountDownTextview countDownTextView;

    public SharedPreferences preferences;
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

        preferences = getSharedPreferences("Earning", Context.MODE_PRIVATE);
        editor = preferences.edit();

        countDownTextView = (EasyCountDownTextview) findViewById(R.id.easyCountDownTextview);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                countDownTextView.a();
            }
        });

        countDownTextView.setOnTick(new a_2() {
            @Override
            public void a() {
                countDownTextView.a(0, 0, 5, 0);
                countDownTextView.a();
                Toast.makeText(Youtube_Watch.this, "Reward has been added!", Toast.LENGTH_SHORT).show();

                totalEarning = preferences.getInt("Total_Earning", 0);
                Toast.makeText(getApplicationContext(), "10 Points More", Toast.LENGTH_SHORT).show();
                totalEarning = totalEarning + 5;
                editor.putInt("Total_Earning", totalEarning);
                editor.apply();


                finish();

            }

            @Override
            public void a(long l) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // store the remaining time of the countdown
        b_2 timer = countDownTextView.A;
        if (timer != null) {
            timer.d = timer.c_4 - SystemClock.elapsedRealtime();
            timer.f = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        countDownTextView.a();
    }

    @Override
    public void onBackPressed() {
        // stop the running countdown
        b_2 timer = countDownTextView.A;
        if (timer != null) {
            timer.g.removeMessages(1);
            timer.e_4 = true;
            countDownTextView.A = null;
        }
        finish();
    }
}
