/*
 * Start screen that stores a default language on first launch, then offers cards that open the
 * game or the settings. The language preference uses the same key that GameActivity.loadWords
 * reads to choose its word table. It is filled here before either card can be tapped.
 */
package proxima.makemoney.android;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import shared.common.util.prefs.PrefUtils;

import com.guruboy.earnextraincome.guide.R;

import java.util.Locale;

import proxima.makemoney.android.prefs.SettingsActivity;

public class IntroActivity extends AppCompatActivity {

    public CardView startCard;
    public CardView settingsCard;
    /**
     * Reused by both cards; each click builds a new Intent.
     */
    public Intent launchIntent;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        String languageKey = PrefUtils.getString(this, getResources().getString(R.string.pref_key_language), null);
        // Runs only when no language is stored yet, so a stored choice isn't overwritten here.
        if (languageKey == null) {

            // use the device language if it is supported
            Locale current = getResources().getConfiguration().locale;
            String defaultLanguage = current.getLanguage();
            String[] languages = getResources().getStringArray(R.array.language_codes);
            boolean found = false;
            for (String language : languages) {
                if (language.equals(defaultLanguage)) {
                    // the device language is supported
                    found = true;
                    break;
                }
            }
            if (!found) {
                // fallback
                defaultLanguage = "en";
            }
            String prefKey = getResources().getString(R.string.pref_key_language);
            // Saved to the default shared preferences under the same key read above through
            // PrefUtils.getString, and applied asynchronously.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString(prefKey, defaultLanguage);
            editor.apply();
        }


        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_intro);

        startCard = (CardView) findViewById(R.id.btn_start_game);
        startCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new GameActivity with no saved state, so it builds a fresh
                // puzzle.
                launchIntent = new Intent(IntroActivity.this, GameActivity.class);
                startActivity(launchIntent);
            }
        });
        settingsCard = (CardView) findViewById(R.id.btn_settings);
        settingsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SettingsActivity on top; this screen stays in the back stack beneath it.
                launchIntent = new Intent(IntroActivity.this, SettingsActivity.class);
                startActivity(launchIntent);
            }
        });
    }

}
