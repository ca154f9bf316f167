/*
 * Shows the about screen and writes the build's version name, prefixed with "Version ", into its
 * second text view.
 */
package com.fenritia.quicktranslator;

import android.os.Bundle;
import android.widget.TextView;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView version = findViewById(R.id.textView2);
        version.setText("Version " + BuildConfig.VERSION_NAME);
    }
}
