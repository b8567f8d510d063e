/*
 * Shows the settings screen built from R.xml.settings, whose values are stored in the default
 * shared preferences.
 */
package proxima.makemoney.android.prefs;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.guruboy.earnextraincome.guide.R;

/**
 * Settings opened from IntroActivity: language, number of words, keep screen on and the highlight
 * colour of found words, stored in the default shared preferences.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
