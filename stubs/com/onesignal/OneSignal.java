/* Stand-in for the push service: plain, does nothing. */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** Log levels. */
    public enum LOG_LEVEL {
        /**
         * OneSignal's enum also has DEBUG through FATAL.
         */
        VERBOSE, NONE
    }

    /** Sets the log level and the visual alert level. */
    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    /** Starts the service. */
    public static void initWithContext(Context context) {
    }

    /** Sets the app id. */
    public static void setAppId(String appId) {
    }
}
