/*
 * Lets the user spend stored points on payout requests. onCreate shows the "Total_Earning" balance
 * saved by the puzzle screen, along with the name saved under "Name", and wires seven payout
 * tiles, each with a minimum balance. A tile with enough balance opens showRedeemDialog. The
 * dialog checks the typed amount, lowers the local balance, saves it, and writes a request record
 * and an updated points record under the signed-in user's id in Firebase. The tile thresholds only
 * decide whether the dialog opens; the amount deducted is whatever the user types, as long as it
 * passes the dialog's checks.
 */
package proxima.makemoney.android;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.auth.FirebaseAuth;
import com.guruboy.earnextraincome.guide.R;

import app.earn.PointsRecord;
import app.earn.RecordHolder;

/**
 * The earning field is shared between onCreate's tile checks and the dialog, so a redeem lowers
 * the balance later tiles compare against.
 */
public class Redeem extends AppCompatActivity {

    /**
     * Amount taken in the latest redeem, the balance before it and the balance after it; earning
     * is set to the balance after.
     */
    public int redeemAmount;
    public int earning;
    public int previousEarning;
    public int remainingEarning;

    /**
     * Holds the typed method text, which is not included in either record written to Firebase.
     */
    public String paymentMethod;
    public String name;
    public RelativeLayout textLayout,containerLayout;
    public LinearLayout congratsLayout;
    public FirebaseAuth auth;
    public DatabaseReference redeemRequestsRef;
    public DatabaseReference allUsersRef;

    public EditText paymentEdit, paymentMethodEdit;
    public Button redeemButton,cancelButton,okButton;
    /**
     * editor belongs to earningPrefs and is the only writer of the balance here; namePrefs is only
     * read.
     */
    public SharedPreferences earningPrefs,namePrefs;
    public SharedPreferences.Editor editor;

    public TextView totalEarnedView, accountTitleView;

    public Button helloButton;

    /**
     * Seven payout tiles whose click handlers require 1000, 5000, 10000, 15000, 20000, 25000 and
     * 30000 points.
     */
    public RelativeLayout orderPay0Layout, orderPay1Layout, orderPay2Layout, orderPay3Layout, orderPay4Layout, orderPay5Layout ,orderPay6Layout;


    /**
     * Builds a new dialog on every call and rebinds the button and layout fields to it, so those
     * fields always refer to the most recent dialog.
     */
    public void showRedeemDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.redeem_small_dilog);
        // Outside touches do not close it; only Cancel or OK dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        redeemButton = dialog.findViewById(R.id.redeem_now);
        cancelButton = dialog.findViewById(R.id.Cancle);
        okButton = dialog.findViewById(R.id.OK_Kro);
        textLayout = dialog.findViewById(R.id.tex);
        containerLayout = dialog.findViewById(R.id.Container);
        congratsLayout = dialog.findViewById(R.id.Congrats);

        paymentEdit = dialog.findViewById(R.id.Payment_ET);
        paymentMethodEdit = dialog.findViewById(R.id.Payment_Method_ET);

        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: amount present, method present, amount not above the
                // balance, amount above zero; the first failure shows a toast and nothing is saved
                // or sent.
                if(paymentEdit.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"Fields Cannot be Empty",Toast.LENGTH_SHORT).show();
                }
                else if(paymentMethodEdit.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"Fields Cannot be Empty",Toast.LENGTH_SHORT).show();
                }
                else if(Integer.valueOf(paymentEdit.getText().toString())>earning){
                    Toast.makeText(getApplicationContext(),"Wrong Digit Entered",Toast.LENGTH_SHORT).show();
                }
                else if(Integer.valueOf(paymentEdit.getText().toString())<=0){
                    Toast.makeText(getApplicationContext(),"Wrong Digit Entered",Toast.LENGTH_SHORT).show();
                }
                else{
                    // Example: with 1200 points and 1000 typed, previousEarning is 1200 and both
                    // remainingEarning and earning become 200.
                    redeemAmount = Integer.valueOf(paymentEdit.getText().toString());
                    previousEarning = earning;
                    remainingEarning = previousEarning -redeemAmount;
                    earning = remainingEarning;

                    paymentMethod = paymentMethodEdit.getText().toString();
                    // commit writes synchronously, so the lower balance is stored before the
                    // database writes are sent.
                    editor.putInt("Total_Earning",remainingEarning);
                    editor.commit();

                    RecordHolder recordHolder = new RecordHolder(auth.getUid(), accountTitleView.getText().toString(), String.valueOf(redeemAmount));
                    // setValue under the user id overwrites any earlier request stored for the
                    // same user, so Redeem_Requests holds at most one record per user.
                    redeemRequestsRef.child(auth.getUid()).setValue(recordHolder);

                    // send Remaining Value to Database
                    PointsRecord pointsRecord = new PointsRecord(auth.getUid(), name, String.valueOf(remainingEarning));
                    // The All_Users entry for this user is replaced with the new remaining balance
                    // and the name read from preferences.
                    allUsersRef.child(auth.getUid()).setValue(pointsRecord);



                    totalEarnedView.setText("" + remainingEarning);

                    // Hides the form and shows the success section in the same dialog instead of
                    // closing it.
                    textLayout.setVisibility(View.GONE);
                    containerLayout.setVisibility(View.GONE);
                    congratsLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restores the form sections before dismissing this dialog.
                textLayout.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.VISIBLE);
                congratsLayout.setVisibility(View.GONE);

                dialog.dismiss();
            }
        });

        dialog.show();

    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.redeem);

        // Payout requests and per-user balances are stored under separate top-level database
        // paths.
        redeemRequestsRef = FirebaseDatabase.getInstance().getReference("Redeem_Requests");
        allUsersRef = FirebaseDatabase.getInstance().getReference("All_Users");
        auth = FirebaseAuth.getInstance();

        accountTitleView = findViewById(R.id.accountTtile);
        totalEarnedView = findViewById(R.id.Total_Earnd);

        earningPrefs = getSharedPreferences("Earning", MODE_PRIVATE);
        editor = earningPrefs.edit();
        namePrefs = getSharedPreferences("YOUR_PREF_NAME", MODE_PRIVATE);

        // A user with no stored balance starts at 500 points here, while the puzzle screen starts
        // from 0 for the same key.
        earning =  earningPrefs.getInt("Total_Earning",500);

        totalEarnedView.setText("" + earning);

        // Missing names are shown as an empty account title.
        name = namePrefs.getString("Name","");
        accountTitleView.setText(name);

        helloButton = findViewById(R.id.hello);

        orderPay0Layout = findViewById(R.id.OrderPay0);
        orderPay1Layout = findViewById(R.id.OrderPay1);
        orderPay2Layout = findViewById(R.id.OrderPay2);
        orderPay3Layout = findViewById(R.id.OrderPay3);
        orderPay4Layout = findViewById(R.id.OrderPay4);
        orderPay5Layout = findViewById(R.id.OrderPay5);
        orderPay6Layout = findViewById(R.id.OrderPay6);

        orderPay0Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile only checks the balance against its minimum before opening the same
                // dialog; for example, 1200 points passes this 1000 check but fails the 5000 tile.
                if(earning>=1000){
                    showRedeemDialog();
                }
                else{
                    Toast.makeText(getApplicationContext(),"You Do Not Have Eough Earning",Toast.LENGTH_LONG).show();
                }

            }
        });

        orderPay1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(earning>=5000){
                    showRedeemDialog();
                }
                else{
                    Toast.makeText(getApplicationContext(),"You Do Not Have Eough Earning",Toast.LENGTH_LONG).show();
                }
            }
        });

        orderPay2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(earning>=10000){
                    showRedeemDialog();
                }
                else{
                    Toast.makeText(getApplicationContext(),"You Do Not Have Eough Earning",Toast.LENGTH_LONG).show();
                }
            }
        });

        orderPay3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(earning>=15000){
                    showRedeemDialog();
                }
                else{
                    Toast.makeText(getApplicationContext(),"You Do Not Have Eough Earning",Toast.LENGTH_LONG).show();
                }
            }
        });

        orderPay4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(earning>=20000){
                    showRedeemDialog();
                }
                else{
                    Toast.makeText(getApplicationContext(),"You Do Not Have Eough Earning",Toast.LENGTH_LONG).show();
                }
            }
        });

        orderPay5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(earning>=25000){
                    showRedeemDialog();
                }
                else{
                    Toast.makeText(getApplicationContext(),"You Do Not Have Eough Earning",Toast.LENGTH_LONG).show();
                }
            }
        });

        orderPay6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(earning>=30000){
                    showRedeemDialog();
                }
                else{
                    Toast.makeText(getApplicationContext(),"You Do Not Have Eough Earning",Toast.LENGTH_LONG).show();
                }
            }
        });

        helloButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the screen the same way the back button does.
                finish();
            }
        });
    }
}
