/*
 * Drives the earning screens with Robolectric for a signed-in user with a saved email and 1200
 * points. The main looper is advanced by chosen amounts so timed steps (the wheel spin, the video
 * countdown) can be checked just before and after they end. Each test checks toasts, the Earning
 * balance and the records written to FirebaseDatabase under All_Users and Redeem_Requests.
 */
package proxima.makemoney.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static proxima.makemoney.android.Screens.prefs;
import static proxima.makemoney.android.Screens.started;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.guruboy.earnextraincome.guide.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.earn.PointsRecord;
import app.earn.RecordHolder;
import com.google.firebase.database.FirebaseDatabase;

@RunWith(RobolectricTestRunner.class)
public class EarningScreensTest {

    @Before
    public void setUp() {
        Screens.reset();
        // Every screen here works for this uid and this saved email.
        FirebaseAuth.getInstance().currentUid = "uid-3";
        prefs("YOUR_PREF_NAME").edit().putString("Name", "ann@example.com").commit();
        prefs("Earning").edit().putInt("Total_Earning", 1200).commit();
    }

    private static void wait(Duration time) {
        // Runs the main looper's queued and delayed tasks up to the given time.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void wheelAddsTheItemsPointsOnceADay() {
        Earn earn = Robolectric.buildActivity(Earn.class).setup().get();
        earn.rotateLayout.performClick();
        // Nine seconds lets the spin finish; the points won must be one of R.array.dummy2 and the
        // item under the pointer.
        wait(Duration.ofSeconds(9));
        assertTrue(Arrays.asList(earn.getResources().getStringArray(R.array.dummy2))
                .contains(String.valueOf(earn.spinCount)));
        assertEquals(earn.wheelView.getItemAtPointer(), String.valueOf(earn.spinCount));
        assertEquals(earn.spinCount + " Points Added", ShadowToast.getTextOfLatestToast());
        assertEquals(1200 + earn.spinCount, prefs("Earning").getInt("Total_Earning", 0));

        // A second spin the same day is refused with a toast, and the balance stays where the
        // first spin left it.
        earn.rotateLayout.performClick();
        assertEquals("Spin Again Tomorrow", ShadowToast.getTextOfLatestToast());
        wait(Duration.ofSeconds(9));
        assertEquals(1200 + earn.spinCount, prefs("Earning").getInt("Total_Earning", 0));

        earn.helloButton.performClick();
        assertTrue(earn.isFinishing());
    }

    @Test
    public void redeemChecksTheAmountAndSendsTheRequest() {
        Redeem redeem = Robolectric.buildActivity(Redeem.class).setup().get();
        assertEquals("1200", redeem.totalEarnedView.getText().toString());
        assertEquals("ann@example.com", redeem.accountTitleView.getText().toString());

        // Option 1 needs more than 1200 points, so it shows a toast and opens no dialog.
        redeem.orderPay1Layout.performClick();
        assertEquals("You Do Not Have Eough Earning", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        redeem.orderPay0Layout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        redeem.redeemButton.performClick();
        assertEquals("Fields Cannot be Empty", ShadowToast.getTextOfLatestToast());
        redeem.paymentMethodEdit.setText("wallet 42");
        // Amounts above the balance and zero are both refused; the toast is reset so each refusal
        // is seen afresh.
        for (String wrong : new String[]{"1201", "0"}) {
            ShadowToast.reset();
            redeem.paymentEdit.setText(wrong);
            redeem.redeemButton.performClick();
            assertEquals("Wrong Digit Entered", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(FirebaseDatabase.getInstance().values.isEmpty());

        // 150 is taken from 1200, leaving 1050 in preferences, on screen and in the All_Users
        // record.
        redeem.paymentEdit.setText("150");
        redeem.redeemButton.performClick();
        assertEquals(1050, prefs("Earning").getInt("Total_Earning", 0));
        assertEquals("1050", redeem.totalEarnedView.getText().toString());
        RecordHolder request = (RecordHolder) FirebaseDatabase.getInstance().values.get("Redeem_Requests/uid-3");
        assertEquals("ann@example.com", request.name);
        assertEquals("150", request.price);
        PointsRecord record = (PointsRecord) FirebaseDatabase.getInstance().values.get("All_Users/uid-3");
        assertEquals("1050", record.points);
        assertTrue(redeem.congratsLayout.isShown());

        redeem.okButton.performClick();
        assertFalse(dialog.isShowing());

        // a second request in the same visit starts from what the first one left
        redeem.orderPay0Layout.performClick();
        redeem.paymentMethodEdit.setText("wallet 42");
        ShadowToast.reset();
        // The limit is now the 1050 left by the first request, so 1051 is refused and 100 leaves
        // 950.
        redeem.paymentEdit.setText("1051");
        redeem.redeemButton.performClick();
        assertEquals("Wrong Digit Entered", ShadowToast.getTextOfLatestToast());
        redeem.paymentEdit.setText("100");
        redeem.redeemButton.performClick();
        assertEquals(950, prefs("Earning").getInt("Total_Earning", 0));
        assertEquals("950", redeem.totalEarnedView.getText().toString());
        assertEquals("950", ((PointsRecord) FirebaseDatabase.getInstance().values.get("All_Users/uid-3")).points);
        redeem.okButton.performClick();

        // Resetting the dialogs lets the next assertion see that no new one opened.
        ShadowDialog.reset();
        redeem.orderPay0Layout.performClick();
        // With 950 left, option 0 is refused although 1050 still met it.
        assertEquals("You Do Not Have Eough Earning", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void referralShowsTheAccountAndSharesTheApp() {
        Referal_Activity referral = Robolectric.buildActivity(Referal_Activity.class).setup().get();
        assertEquals("1200", referral.Total_Earnd.getText().toString());
        assertEquals("ann@example.com", referral.accountTitle.getText().toString());
        // A new account shows 0 referrals, and claiming gives the "No New Referal" toast.
        assertEquals("0", referral.Referals.getText().toString());

        referral.orderPay1.performClick();
        assertEquals("No New Referal", ShadowToast.getTextOfLatestToast());

        referral.orderPay2.performClick();
        // Sharing opens a chooser whose text carries the package id and the user's email as the
        // referral code.
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("id=" + referral.getPackageName()));
        assertTrue(text.contains("use my email ann@example.com as CODE"));

        referral.button.performClick();
        assertTrue(referral.isFinishing());
    }

    @Test
    public void videoRewardsAFullCountdown() {
        Youtube_Channels channels = Robolectric.buildActivity(Youtube_Channels.class).setup().get();
        channels.findViewById(R.id.channel3).performClick();
        assertEquals(Youtube_Watch.class.getName(), started(channels));
        // The chosen channel is kept in a static field for the watch screen.
        assertEquals(3, Youtube_Channels.selectedChannel);

        Youtube_Watch watch = Robolectric.buildActivity(Youtube_Watch.class).setup().get();
        // The countdown lasts 5 minutes: at 4:59 nothing has happened, and after 5:01 5 points are
        // added and the screen closes.
        wait(Duration.ofMinutes(4).plusSeconds(59));
        assertFalse(watch.isFinishing());
        wait(Duration.ofSeconds(2));
        assertTrue(ShadowToast.showedToast("Reward has been added!"));
        assertEquals(1205, prefs("Earning").getInt("Total_Earning", 0));
        assertTrue(watch.isFinishing());
    }

    @Test
    public void videoPauseKeepsTheTimeLeftAndBackGivesNothing() {
        ActivityController<Youtube_Watch> controller = Robolectric.buildActivity(Youtube_Watch.class).setup();
        // Two minutes run, ten paused minutes do not count, and the reward comes only after the
        // remaining 3 minutes.
        wait(Duration.ofMinutes(2));
        controller.pause();
        wait(Duration.ofMinutes(10));
        controller.resume();
        wait(Duration.ofMinutes(2).plusSeconds(58));
        assertEquals(1200, prefs("Earning").getInt("Total_Earning", 0));
        wait(Duration.ofSeconds(3));
        assertEquals(1205, prefs("Earning").getInt("Total_Earning", 0));
        assertTrue(controller.get().isFinishing());
        controller.pause();

        Youtube_Watch watch = Robolectric.buildActivity(Youtube_Watch.class).setup().get();
        wait(Duration.ofMinutes(1));
        // Going back after a minute clears the timer, so no reward arrives even ten minutes later.
        watch.onBackPressed();
        assertNull(watch.countDownTextView.countDownTimer);
        assertTrue(watch.isFinishing());
        wait(Duration.ofMinutes(10));
        assertEquals(1205, prefs("Earning").getInt("Total_Earning", 0));
    }

    @Test
    public void instructionsAndAboutShowAndCloseWithoutAds() {
        Instructions instructions = Robolectric.buildActivity(Instructions.class).setup().get();
        // No interstitial ad has loaded in the test, yet back still closes the screen.
        assertFalse(instructions.interstitialAd.isAdLoaded());
        instructions.onBackPressed();
        assertTrue(instructions.isFinishing());

        About_Us about = Robolectric.buildActivity(About_Us.class).setup().get();
        // The native banner container stays empty.
        assertEquals(0, about.<android.view.ViewGroup>findViewById(R.id.native_banner_ad_container).getChildCount());
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }
}
