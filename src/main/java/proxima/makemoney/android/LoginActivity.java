/*
 * Signs a user in with email and password through Firebase Auth and sends signed-in users to
 * Testimonial_List. onCreate skips to that screen when a current user id already exists; otherwise
 * it wires three buttons. Signup moves to SignupActivity, reset opens a dialog handled by
 * LoginResetListener, and login validates both fields and then builds and runs a SignInRequest
 * from the shared FirebaseAuth instance. On success the email and a signed-in flag are saved to
 * two preference files before moving on, and the saved email prefills the field on the next visit.
 */
package proxima.makemoney.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.internal.SignInRequest;
import com.google.firebase.auth.internal.AuthRequest;
import com.google.firebase.auth.internal.AuthApi;
import app.task.continuation.OnCompleteListener;
import app.task.continuation.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.SignInResultCallback;
import com.google.firebase.auth.AuthResult;

import com.google.firebase.auth.FirebaseAuth;
import com.guruboy.earnextraincome.guide.R;

import app.earn.LoginResetListener;

public class LoginActivity extends AppCompatActivity {
    public EditText emailField, passwordField;
    public ProgressBar progressBar;
    public Button signupButton, loginButton, resetButton;
    public FirebaseAuth auth;
    /**
     * These are two separate preference files: BooleanValue holds the signed-in flag under the key
     * boolean, and YOUR_PREF_NAME holds the last email under the key Name.
     */
    public SharedPreferences namePrefs, booleanPrefs;
    /**
     * The editors are created once in onCreate and reused by the login completion callback.
     */
    public SharedPreferences.Editor nameEditor, booleanEditor;
    /**
     * Static so it can be called with any LoginActivity. The reset button's listener is attached
     * only after builder.create() has produced the dialog, and it receives that dialog.
     */
    public  static void showResetPasswordDialog(final LoginActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.activity_reset_password, null);

        builder.setView(dialogView);

        // These views belong to the inflated dialog layout, not the activity, so they are looked
        // up on dialogView.
        EditText email = (EditText) dialogView.findViewById(R.id.email);
        Button reset = (Button) dialogView.findViewById(R.id.btn_reset_password);

        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);

        final AlertDialog dialog = builder.create();

        reset.setOnClickListener(new LoginResetListener(activity, email, progressBar, dialog));

        dialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        auth = FirebaseAuth.getInstance();

        // Full screen below API level 40
        if(android.os.Build.VERSION.SDK_INT < 40){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.activity_login_new);
        // auth is reassigned here and again below, and a non-null currentUid means a user is
        // already signed in. finish() does not end onCreate, so the rest of the setup still runs
        // on the finishing activity.
        if ((auth = FirebaseAuth.getInstance()).currentUid != null) {
            startActivity(new Intent(LoginActivity.this, Testimonial_List.class));
            finish();
        }

        booleanPrefs = getSharedPreferences(
                "BooleanValue", MODE_PRIVATE);
        booleanEditor = booleanPrefs.edit();

        namePrefs = getSharedPreferences(
                "YOUR_PREF_NAME", MODE_PRIVATE);
        nameEditor = namePrefs.edit();


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        emailField = findViewById(R.id.email);
        passwordField = findViewById(R.id.password);
        progressBar = findViewById(R.id.progressBar);
        signupButton = findViewById(R.id.btn_signup);
        loginButton = findViewById(R.id.btn_login);

        resetButton = findViewById(R.id.btn_reset_password);

        // Prefill the saved email
        namePrefs = getSharedPreferences("YOUR_PREF_NAME", MODE_PRIVATE);
        // The field stays empty until a login has succeeded, because Name is written only in the
        // success branch.
        emailField.setText(namePrefs.getString("Name", ""));



        auth = FirebaseAuth.getInstance();

        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, SignupActivity.class));
                // Finishing here removes the login screen from the back stack, so pressing Back
                // from signup does not return to it.
                finish();
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetPasswordDialog(LoginActivity.this);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are final because the completion callback reads them after this
                // method returns.
                final String email = emailField.getText().toString();
                final String password = passwordField.getText().toString();

                // The checks run in order, so when both fields are empty only the email prompt
                // shows and no request is sent.
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), "Enter email address!", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getApplicationContext(), "Enter password!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The completion callback hides it again whether sign-in succeeds or fails.
                progressBar.setVisibility(View.VISIBLE);

                //authenticate user
                Preconditions.checkNotEmpty(email);
                // The toasts above already enforce the same emptiness rule, so any input reaching
                // this point passes these checks.
                Preconditions.checkNotEmpty(password);
                AuthApi api = auth.api;
                FirebaseApp app = auth.app;
                String tenantId = auth.tenantId;
                // The request is given the app, the tenant id and a callback built from this
                // FirebaseAuth instance before execute passes it to the api.
                SignInResultCallback callback = new SignInResultCallback(auth);
                AuthRequest request = new SignInRequest(email, password, tenantId);
                request.setApp(app);
                request.setCallback(callback);
                api.execute(request).addOnCompleteListener(LoginActivity.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        progressBar.setVisibility(View.GONE);
                        if (!task.isSuccessful()) {
                            // there was an error
                            if (password.length() < 6) {
                                passwordField.setError(getString(R.string.minimum_password));
                            } else {
                                Toast.makeText(LoginActivity.this, getString(R.string.auth_failed), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            //Saving the email as prefs
                            nameEditor.putString("Name", email);
                            // commit() writes synchronously, so the email and the flag are stored
                            // before the activity switches.
                            nameEditor.commit();

                            // set Boolean true after success login
                            booleanEditor.putBoolean("boolean", true);
                            booleanEditor.commit();

                            Intent intent = new Intent(LoginActivity.this, Testimonial_List.class);
                            startActivity(intent);
                            // Finishing keeps Back on Testimonial_List from returning to the login
                            // form.
                            finish();
                        }
                    }
                });
            }
        });
    }

}
