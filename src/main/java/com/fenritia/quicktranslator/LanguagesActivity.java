package com.fenritia.quicktranslator;

import android.os.Bundle;

/**
 * The languages list of activity_languages, with no selection callback: a tap downloads the model.
 */
public class LanguagesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);
    }
}
