/*
 * Reads string and boolean values from the default shared preferences, returning the given default
 * when a key is unset.
 */
package shared.common.util.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads values from the default shared preferences.
 */
public class PrefUtils {

    public static String getString(Context context, String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, def);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }
}
