/*
 * Shared helpers for the Robolectric screen tests. They run queued main-looper work, open named
 * preference files, report which activity a screen started and clear the static Firebase state
 * between tests.
 */
package proxima.makemoney.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.database.FirebaseDatabase;

/** What the screen tests share: the main looper, preferences, started screens and a clean state. */
final class Screens {

    static void idle() {
        // Runs every main-looper task that is due, so work posted during setup happens before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The class name of the next screen the activity started, or null. */
    static String started(Activity activity) {
        // Reading the next started intent removes it, so each call reports a later start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The stand-ins keep accounts and data in static memory; each test starts without them. */
    static void reset() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.currentUid = null;
        auth.api.passwords.clear();
        auth.api.uids.clear();
        FirebaseDatabase.getInstance().values.clear();
    }
}
