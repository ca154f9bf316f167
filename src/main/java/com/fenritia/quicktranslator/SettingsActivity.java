/*
 * Shows the preference screen defined in root_preferences inside the settings container.
 */
package com.fenritia.quicktranslator;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * The theme choice, stored where PreferenceManger.getPreferedMode() reads it; SplashActivity
 * applies it.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // A null rootKey shows the top screen of the XML.
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
        }
    }
}
