/*
 * Drives the sign-up, login, password reset and home screens with Robolectric and checks toasts,
 * started screens, saved preferences and the records written to FirebaseDatabase. Each test starts
 * from Screens.reset; accounts are made directly through FirebaseAuth's api, and a signed-in user
 * is simulated by setting currentUid. Service answers reach the screens only after idle(), so
 * assertions made before it see nothing started yet. The preference files used are BooleanValue
 * for the flag set after a first account or login, YOUR_PREF_NAME for the saved email and Earning
 * for the points balance.
 */
package proxima.makemoney.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static proxima.makemoney.android.Screens.idle;
import static proxima.makemoney.android.Screens.prefs;
import static proxima.makemoney.android.Screens.started;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.guruboy.earnextraincome.guide.R;

import java.time.Duration;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.earn.PointsRecord;
import com.google.firebase.auth.internal.CreateUserRequest;
import com.google.firebase.database.FirebaseDatabase;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Before
    public void setUp() {
        Screens.reset();
    }

    private void register(String email, String password) {
        auth.api.execute(new CreateUserRequest(email, password, null));
        // Clearing currentUid leaves the new account registered but nobody signed in.
        auth.currentUid = null;
    }

    /**
     * Fills all four fields and presses sign-up; the result is checked by the caller, usually
     * after idle().
     */
    private SignupActivity signup(String email, String password, String confirm, String referral) {
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        activity.emailField.setText(email);
        activity.passwordField.setText(password);
        activity.confirmPasswordField.setText(confirm);
        activity.referralCodeField.setText(referral);
        activity.signUpButton.performClick();
        return activity;
    }

    @Test
    public void splashOpensSignupOnAFirstRunAndLoginLater() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // At 1.8 s nothing has started yet; by 2.1 s sign-up has, because BooleanValue holds no
        // flag on a first run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertNull(started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(SignupActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());

        // With the flag set, the same delay leads to the login screen instead.
        prefs("BooleanValue").edit().putBoolean("boolean", true).commit();
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), started(splash));
    }

    @Test
    public void signupCreatesTheAccountAndOpensHome() {
        // The spaces around the email are trimmed before it is used and saved.
        SignupActivity activity = signup(" ann@example.com ", "secret1", "secret1", "");
        // the service's answer reaches the screen on the main thread
        assertNull(started(activity));
        idle();
        String uid = auth.getUid();
        assertNotNull(uid);
        assertEquals("ann@example.com", prefs("YOUR_PREF_NAME").getString("Name", null));
        assertTrue(prefs("BooleanValue").getBoolean("boolean", false));
        PointsRecord record = (PointsRecord) FirebaseDatabase.getInstance().values.get("All_Users/" + uid);
        assertEquals("ann@example.com", record.email);
        // A new account starts with 10 points, stored as text.
        assertEquals("10", record.points);
        assertEquals(Testimonial_List.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signupRefusesEachBadFormAndATakenEmail() {
        String tooShort = "Password too short, enter minimum 6 characters!";
        // Each row is email, password, confirmation, referral email and the expected toast;
        // whitespace-only values count as empty, and a confirmation shorter than 6 characters gets
        // the length message.
        String[][] refused = {
                {"  ", "secret1", "secret1", "", "Enter email address!"},
                {"a@b.c", "", "secret1", "", "Enter password!"},
                {"a@b.c", "secret1", " ", "", "Enter password!"},
                {"a@b.c", " abc12 ", "abc12", "", tooShort},
                {"a@b.c", "secret1", "abc", "", tooShort},
                {"a@b.c", "secret1", "secret2", "", "Both Password does not match!"},
                {"a@b.c", "secret1", "secret1", " a@b.c", "You Cannot use your own Email id in referal Email!"},
        };
        for (String[] form : refused) {
            SignupActivity activity = signup(form[0], form[1], form[2], form[3]);
            idle();
            assertEquals(form[4], ShadowToast.getTextOfLatestToast());
            assertNull(started(activity));
        }
        // None of the refused forms reached the account service.
        assertTrue(auth.api.passwords.isEmpty());

        // Registers the email first so sign-up fails as already taken, leaving no user signed in
        // and no record written.
        register("a@b.c", "other12");
        SignupActivity activity = signup("a@b.c", "secret1", "secret1", "");
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Authentication failed."));
        assertNull(started(activity));
        assertNull(auth.currentUid);
        assertTrue(FirebaseDatabase.getInstance().values.isEmpty());
    }

    @Test
    public void loginPrefillsTheSavedEmailAndSignsIn() {
        register("bob@example.com", "secret1");
        prefs("YOUR_PREF_NAME").edit().putString("Name", "bob@example.com").commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("bob@example.com", activity.emailField.getText().toString());

        activity.passwordField.setText("secret1");
        activity.loginButton.performClick();
        idle();
        assertEquals(auth.api.uids.get("bob@example.com"), auth.getUid());
        assertTrue(prefs("BooleanValue").getBoolean("boolean", false));
        assertEquals(Testimonial_List.class.getName(), started(activity));
    }

    @Test
    public void loginRefusesMissingAndWrongCredentials() {
        register("bob@example.com", "secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.loginButton.performClick();
        assertEquals("Enter email address!", ShadowToast.getTextOfLatestToast());
        activity.emailField.setText("bob@example.com");
        activity.loginButton.performClick();
        assertEquals("Enter password!", ShadowToast.getTextOfLatestToast());

        // A wrong password reaches the service and shows the auth_failed toast.
        activity.passwordField.setText("wrong12");
        activity.loginButton.performClick();
        idle();
        assertEquals(activity.getString(R.string.auth_failed), ShadowToast.getTextOfLatestToast());

        // A 3-character password is refused with an error on the password field, and nothing is
        // started or flagged.
        activity.emailField.setText("nobody@example.com");
        activity.passwordField.setText("abc");
        activity.loginButton.performClick();
        idle();
        assertEquals(activity.getString(R.string.minimum_password), activity.passwordField.getError().toString());
        assertNull(auth.currentUid);
        assertNull(started(activity));
        assertFalse(prefs("BooleanValue").getBoolean("boolean", false));
    }

    @Test
    public void aSignedInUserGoesStraightHome() {
        // With a user already signed in, login skips its form and opens home at once.
        auth.currentUid = "uid-1";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(Testimonial_List.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetPasswordFromBothScreens() {
        register("bob@example.com", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.resetButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.email);
        Button reset = dialog.findViewById(R.id.btn_reset_password);
        // An empty email keeps the dialog open with a toast; a registered one closes it after the
        // service answers.
        reset.performClick();
        assertEquals("Enter your registered email id", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        email.setText("bob@example.com");
        reset.performClick();
        idle();
        assertEquals("We have sent you instructions to reset your password!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        signup.resetPasswordButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email)).setText("nobody@example.com");
        dialog.findViewById(R.id.btn_reset_password).performClick();
        idle();
        assertEquals("Failed to send reset email!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeGivesTheDailyPointsOnceADay() {
        auth.currentUid = "uid-7";
        prefs("YOUR_PREF_NAME").edit().putString("Name", "bob@example.com").commit();
        // A balance of 30 becomes 50 on accepting the daily dialog, so the daily bonus is 20
        // points.
        prefs("Earning").edit().putInt("Total_Earning", 30).commit();
        Testimonial_List home = Robolectric.buildActivity(Testimonial_List.class).setup().get();
        assertEquals("30", home.earnedText.getText().toString());

        Dialog daily = ShadowDialog.getLatestDialog();
        assertTrue(daily.isShowing());
        daily.findViewById(R.id.ok_Daily).performClick();
        assertFalse(daily.isShowing());
        assertEquals("50", home.earnedText.getText().toString());
        assertEquals(50, prefs("Earning").getInt("Total_Earning", 0));
        // The day of the month is stored as the date of the last bonus.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), prefs("Earning").getInt("Date", 0));
        PointsRecord record = (PointsRecord) FirebaseDatabase.getInstance().values.get("All_Users/uid-7");
        assertEquals("bob@example.com", record.email);
        assertEquals("50", record.points);

        // A second launch on the same day shows no new dialog and leaves the balance at 50.
        home = Robolectric.buildActivity(Testimonial_List.class).setup().get();
        assertSame(daily, ShadowDialog.getLatestDialog());
        assertEquals("50", home.earnedText.getText().toString());
    }

    @Test
    public void homeOpensEveryEarningScreen() {
        // A LinkedHashMap keeps the buttons in the order they are clicked and checked.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.btn_earn, Earn.class);
        entries.put(R.id.btn_redeem, Redeem.class);
        entries.put(R.id.btn_referral, Referal_Activity.class);
        entries.put(R.id.btn_videos, Youtube_Channels.class);
        entries.put(R.id.btn_jigsaw, Jigsaw_Main_bg.class);
        entries.put(R.id.btn_word_search, IntroActivity.class);
        entries.put(R.id.btn_instructions, Instructions.class);
        entries.put(R.id.btn_about, About_Us.class);
        Testimonial_List home = Robolectric.buildActivity(Testimonial_List.class).setup().get();
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            home.findViewById(entry.getKey()).performClick();
            assertEquals(entry.getValue().getName(), started(home));
        }
    }
}
