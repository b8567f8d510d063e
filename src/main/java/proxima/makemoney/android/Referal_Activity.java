/*
 * Shows the signed-in user's stored earnings, email and referral totals, and lets them share an
 * invite or claim pending referral points. onCreate reads earnings from the "Earning" preferences
 * and the email from the "Name" key that SignupActivity writes into "YOUR_PREF_NAME". It then
 * wires three controls: a claim action that compares the counter field against referan, a share
 * action that sends the email as the referral code, and a close button. counter and holdPot are
 * instance fields that keep their values between clicks.
 */
package proxima.makemoney.android;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.earn.ReferralClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.auth.FirebaseAuth;
import com.guruboy.earnextraincome.guide.R;

public class Referal_Activity extends AppCompatActivity {
    public Button dailyOkButton;
    public int Total_Earning;
    /**
     * Pending referral count that each claim click compares against referan; it is reset to 0 when
     * nothing is pending and on back press.
     */
    public int counter = 0;
    public int referan = 0;
    public TextView accountTitle;
    public TextView Total_Earnd;
    public TextView Total_Ref;
    public TextView Referals;
    public TextView orderPay1;
    public TextView orderPay2;
    public String Email;
    public SharedPreferences settings;
    public SharedPreferences settings2;
    public Button button;
    /**
     * Points for the pending referrals, 50 for each referral beyond referan; it is set just before
     * the claim dialog is shown.
     */
    public int holdPot;



    @Override
    public void onBackPressed() {
        counter = 0;
        Referal_Activity.this.finish();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This holds on every API level below 40, so the window is made fullscreen before the
        // layout is set.
        if (Build.VERSION.SDK_INT < 40) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.referal_activity);


        FirebaseDatabase.getInstance().getReference("All_Users");
        FirebaseAuth.getInstance();

        accountTitle = (TextView) findViewById(R.id.accountTtile);
        Total_Earnd = (TextView) findViewById(R.id.Total_Earnd);
        Referals = (TextView) findViewById(R.id.Referals);
        Total_Ref = (TextView) findViewById(R.id.total_ref);
        settings = this.getSharedPreferences("Earning", Context.MODE_PRIVATE);
        settings.edit();
        settings2 = this.getSharedPreferences("YOUR_PREF_NAME", this.MODE_PRIVATE);


        // Falls back to 100 when no earnings have been stored yet.
        Total_Earning = settings.getInt("Total_Earning", 100);
        Total_Earnd.setText("" + Total_Earning);

        Email = settings2.getString("Name", "");
        accountTitle.setText(Email);

        referan = 0;
        button = (Button) findViewById(R.id.hello);
        orderPay1 = (TextView) findViewById(R.id.OrderPay1);
        orderPay2 = (TextView) findViewById(R.id.OrderPay2);
        Referals.setText("" + referan);
        // Each referral is worth 50 points, so with referan at 0 both counts show 0.
        Total_Ref.setText("" + referan * 50);
        orderPay1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int current = counter;
                // Only a counter above referan counts as new referrals; for example, counter 3 and
                // referan 1 give add 2 and holdPot 100.
                if (current > referan) {
                    int add = (current - referan);
                    holdPot = add * 50;


                    final Dialog dialog = new Dialog(Referal_Activity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.referal_earning);
                    // The dialog stays open on outside touches, so it can only be closed through
                    // its OK button, whose handling belongs to ReferralClickListener with this
                    // activity.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dailyOkButton = (Button) dialog.findViewById(R.id.ok_Daily);
                    dailyOkButton.setOnClickListener(new ReferralClickListener(Referal_Activity.this));
                    dialog.show();

                } else {
                    Toast.makeText(Referal_Activity.this.getApplicationContext(), "No New Referal", Toast.LENGTH_SHORT).show();
                    // With no pending referrals the counter is cleared, so a later claim starts
                    // from 0.
                    counter = 0;
                }

            }
        });

        orderPay2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The user's email doubles as the referral code that SignupActivity compares
                // against a new user's own email.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Buddy im Earning from This Amazing App Downlaod at\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\nuse my email " + Email + " as CODE to get more points.");
                startActivity(Intent.createChooser(sendIntent, "Share This App...!"));
            }
        });

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                    Referal_Activity.this.finish();


            }
        });


    }

}
