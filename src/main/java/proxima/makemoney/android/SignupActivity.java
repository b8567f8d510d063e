/*
 * Registers a new account with email and password, then records it locally and in the realtime
 * database before moving on. The sign-up click validates the four text fields in order and stops
 * at the first failure with a toast. It then builds a CreateUserRequest and runs it through the
 * auth object's api; the completion listener either reports the error or saves the email and a
 * logged-in flag to shared preferences and writes a PointsRecord under All_Users. Splash later
 * reads that flag to choose between LoginActivity and this screen, and Referal_Activity reads the
 * saved email. Separate buttons switch to LoginActivity or open a password-reset dialog.
 */
package proxima.makemoney.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.earn.PointsRecord;
import app.earn.SignupResetListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.internal.CreateUserRequest;
import com.google.firebase.auth.internal.AuthRequest;
import com.google.firebase.auth.internal.AuthApi;
import app.task.continuation.Task;
import app.task.continuation.OnCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.SignInResultCallback;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.guruboy.earnextraincome.guide.R;

public class SignupActivity extends AppCompatActivity {

    /**
     * Holds the "boolean" key under "BooleanValue"; it is set to true after a successful sign-up,
     * and Splash reads it to route to LoginActivity.
     */
    public SharedPreferences flagPrefs;
    public SharedPreferences.Editor flagPrefsEditor;
    public SharedPreferences.Editor userPrefsEditor;
    public EditText emailField;
    public EditText referralCodeField;
    public EditText passwordField;
    public EditText confirmPasswordField;
    public ProgressBar progressBar;
    public Button signInButton;
    public Button signUpButton;
    public Button resetPasswordButton;
    public SharedPreferences userPrefs;
    /**
     * Read from its field on each sign-up click and kept here, so the completion callback sees the
     * value from that click.
     */
    public String referralCode;
    public FirebaseAuth auth;
    public DatabaseReference usersRef;




    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < 40) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_signup_new);

        flagPrefs = getSharedPreferences("BooleanValue", this.MODE_PRIVATE);
        flagPrefsEditor = flagPrefs.edit();
        userPrefs = getSharedPreferences("YOUR_PREF_NAME", this.MODE_PRIVATE);
        // Both editors are created once here and reused by the completion callback, which commits
        // each put straight away.
        userPrefsEditor = userPrefs.edit();

        usersRef = FirebaseDatabase.getInstance().getReference("All_Users");
        auth = FirebaseAuth.getInstance();

        signInButton = (Button) findViewById(R.id.sign_in_button);
        signUpButton = (Button) findViewById(R.id.sign_up_button);
        emailField = (EditText) findViewById(R.id.email);
        passwordField = (EditText) findViewById(R.id.password);
        confirmPasswordField = (EditText) findViewById(R.id.Confirm_password);
        referralCodeField = (EditText) findViewById(R.id.Refferred_Code);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        //reset your password

        resetPasswordButton = (Button) findViewById(R.id.btn_reset_password);

        resetPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this activity so the static helper can inflate the dialog from it and
                // hand it to SignupResetListener.
                showResetPasswordDialog(SignupActivity.this);
            }
        });//TO reset password

        signInButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignupActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishing keeps the sign-up screen off the back stack once the login screen
                // opens.
                SignupActivity.this.finish();
            }
        });

        signUpButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Every field is trimmed, so input made only of spaces counts as empty, and
                // leading or trailing spaces never reach the password.
                final String email = emailField.getText().toString().trim();
                referralCode = referralCodeField.getText().toString().trim();
                String password = passwordField.getText().toString().trim();
                String confirmPassword = confirmPasswordField.getText().toString().trim();

                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), "Enter email address!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getApplicationContext(), "Enter password!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    Toast.makeText(getApplicationContext(), "Enter password!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Length checks run on the trimmed text, so "  abc12 " trims to 5 characters and
                // is rejected.
                if (password.length() < 6) {
                    Toast.makeText(getApplicationContext(), "Password too short, enter minimum 6 characters!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (confirmPassword.length() < 6) {
                    Toast.makeText(getApplicationContext(), "Password too short, enter minimum 6 characters!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only reached when both passwords have 6 or more characters; the comparison is
                // case-sensitive.
                if (!confirmPassword.equals(password)) {
                    Toast.makeText(getApplicationContext(), "Both Password does not match!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comparison is exact, so a blank referral code passes because the email is
                // non-empty here, while the same address in different letter case is not caught.
                if (referralCode.equals(email)) {
                    Toast.makeText(getApplicationContext(), "You Cannot use your own Email id in referal Email!", Toast.LENGTH_LONG).show();
                    return;
                }

                // The bar stays visible until the completion callback or onResume hides it.
                progressBar.setVisibility(View.VISIBLE);

                // create the account with email and password
                Preconditions.checkNotEmpty(email);
                // Both values were already checked as non-empty above, so these preconditions hold
                // on this path.
                Preconditions.checkNotEmpty(password);
                AuthApi authApi = auth.api;
                FirebaseApp authApp = auth.app;
                String tenantId = auth.tenantId;
                SignInResultCallback resultCallback = new SignInResultCallback(auth);
                // The request is built from the auth object's tenant id and given that object's
                // app and a SignInResultCallback bound to the same auth object before execute runs
                // it.
                AuthRequest createRequest = new CreateUserRequest(email, password, tenantId);
                createRequest.setApp(authApp);
                createRequest.setCallback(resultCallback);
                authApi.execute(createRequest)
                        .addOnCompleteListener(SignupActivity.this, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(Task<AuthResult> task) {
                                Toast.makeText(SignupActivity.this, "createUserWithEmail:onComplete:" + task.isSuccessful(), Toast.LENGTH_SHORT).show();
                                progressBar.setVisibility(View.GONE);

                                if (!task.isSuccessful()) {
                                    Toast.makeText(SignupActivity.this, "Authentication failed." + task.getException(), Toast.LENGTH_SHORT).show();
                                } else {

                                    // Saved under "Name" in "YOUR_PREF_NAME", where
                                    // Referal_Activity reads it as the account title and referral
                                    // code.
                                    userPrefsEditor.putString("Name", email);
                                    userPrefsEditor.commit();

                                    // Once this is committed, the next launch of Splash sends the
                                    // user to LoginActivity instead of this screen.
                                    flagPrefsEditor.putBoolean("boolean", true);
                                    flagPrefsEditor.commit();


                                    if (referralCode.equals("")) {
                                        referralCode = "";
                                    }

                                    // Every new account starts at 10 points, stored as the string
                                    // "10" under All_Users and keyed by auth.getUid().
                                    PointsRecord pointsRecord = new PointsRecord(auth.getUid(), email, "" + 10);
                                    // The database write is not awaited: the next screen starts
                                    // and this one finishes right after setValue is called.
                                    usersRef.child(auth.getUid()).setValue(pointsRecord);
                                    startActivity(new Intent(SignupActivity.this, Testimonial_List.class));

                                    finish();
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the bar on every resume, including a return to this screen while a request is
        // still running.
        progressBar.setVisibility(View.GONE);
    }

    //called from the reset password button's click listener
    public static void showResetPasswordDialog(SignupActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog's email field, button and progress bar are looked up in the inflated view,
        // not in the sign-up layout, even though the ids match.
        View dialogView = activity.getLayoutInflater().inflate(R.layout.activity_reset_password, null);
        // use dialogView as the dialog's content view
        builder.setView(dialogView);

        EditText emailEditText = (EditText) dialogView.findViewById(R.id.email);
        Button resetButton = (Button) dialogView.findViewById(R.id.btn_reset_password);
        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);

        AlertDialog alert = builder.create();
        // The listener gets the created AlertDialog so it can act on it; the button is wired after
        // create, so the dialog exists by the time it is passed.
        resetButton.setOnClickListener(new SignupResetListener(activity,emailEditText,progressBar,alert));
        alert.show();
    }

}
