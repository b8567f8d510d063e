/*
 * Reads the user's name and the points total from shared preferences, binds each menu button to
 * the screen it opens, and decides whether to show the daily points prompt. The total is kept in
 * totalEarning and read again in onResume. The prompt's OK button is handed to
 * PointsDialogListener together with the dialog.
 */
package proxima.makemoney.android;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.auth.FirebaseAuth;
import com.guruboy.earnextraincome.guide.R;

import java.util.Calendar;

import app.earn.PointsDialogListener;
import app.earn.PointsRecord;

/**
 * Home screen opened after signup or login: shows the points total, offers the daily points once a
 * day, and opens every earning screen.
 */
public class Testimonial_List extends AppCompatActivity {

    public int totalEarning;
    public TextView earnedText;
    public PointsRecord userRecord;
    public FirebaseAuth auth;
    public String userName;
    public DatabaseReference usersRef;
    public SharedPreferences earningPrefs;
    public SharedPreferences.Editor earningEditor;
    public int dayOfMonth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.testimonial_list);

        auth = FirebaseAuth.getInstance();
        usersRef = FirebaseDatabase.getInstance().getReference("All_Users");
        // An empty string is shown when no name has been saved.
        userName = getSharedPreferences("YOUR_PREF_NAME", MODE_PRIVATE).getString("Name", "");
        earningPrefs = getSharedPreferences("Earning", MODE_PRIVATE);
        earningEditor = earningPrefs.edit();

        earnedText = findViewById(R.id.Total_Earnd);
        ((TextView) findViewById(R.id.accountTtile)).setText(userName);

        // open must run after setContentView, since it looks up the buttons by id.
        open(R.id.btn_earn, Earn.class);
        open(R.id.btn_redeem, Redeem.class);
        open(R.id.btn_referral, Referal_Activity.class);
        open(R.id.btn_videos, Youtube_Channels.class);
        open(R.id.btn_jigsaw, Jigsaw_Main_bg.class);
        open(R.id.btn_word_search, IntroActivity.class);
        open(R.id.btn_instructions, Instructions.class);
        open(R.id.btn_about, About_Us.class);

        // The daily points are offered while "Date" holds another day of the month.
        dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Only the day number is stored. The default 0 always differs on first use, but the same
        // day number in the next month, such as the 5th after the 5th, offers nothing.
        if (earningPrefs.getInt("Date", 0) != dayOfMonth) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.daily_points);
            // A touch outside the dialog does not close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.findViewById(R.id.ok_Daily).setOnClickListener(new PointsDialogListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The other screens change the total, so it is read again on every return.
        totalEarning = earningPrefs.getInt("Total_Earning", 0);
        // The concatenation turns the int into text; setText given a bare int would take it as a
        // resource id.
        earnedText.setText("" + totalEarning);
    }

    /**
     * Binds the view to start the given activity class from this one.
     */
    public final void open(int viewId, final Class<?> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Testimonial_List.this, screen));
            }
        });
    }
}
