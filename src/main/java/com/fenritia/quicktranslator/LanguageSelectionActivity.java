/*
 * Puts a languages list into the fragment container with a selection callback. The callback saves
 * the tapped language code as the app locale, clears the first-run flag, opens HomeActivity and
 * closes this screen.
 */
package com.fenritia.quicktranslator;

import android.content.Intent;
import android.os.Bundle;

import com.fenritia.quicktranslator.fragments.LanguagesFragment;
import com.fenritia.quicktranslator.models.LanguageItem;
import com.fenritia.quicktranslator.utils.PreferenceManger;

/**
 * First run: the language tapped here becomes the app's language, then Home opens.
 */
public class LanguageSelectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        LanguagesFragment languagesFragment = new LanguagesFragment().forSelection(object -> {
            PreferenceManger preferenceManger = new PreferenceManger(this);
            // The callback receives a plain Object, so the cast relies on the list holding only
            // LanguageItem values.
            preferenceManger.setLocale(((LanguageItem) object).getCode());
            preferenceManger.setFirstTime(false);
            startActivity(new Intent(this, HomeActivity.class));
            // finish() takes this screen off the back stack, so Back from Home does not return to
            // the picker.
            finish();
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainerView, languagesFragment).commit();
    }
}
