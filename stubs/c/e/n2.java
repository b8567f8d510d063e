/* Stand-in for the push service: plain, does nothing. */
package c.e;

import android.content.Context;

public class n2 {
    /** Log levels. */
    public enum r {
        VERBOSE, NONE
    }

    /** Sets the log level and the visual alert level. */
    public static void a(r logLevel, r visualLevel) {
    }

    /** Starts the service. */
    public static void e(Context context) {
    }

    /** Sets the app id. */
    public static void b(String appId) {
    }
}
