/*
 * Prepares the app at launch, then routes to the first real screen. It applies the stored
 * night-mode preference, keeps any plain text shared into the app, and fills the language table if
 * it is empty. After a one-second delay on the main looper it calls proceed. On a first run
 * proceed opens LanguageSelectionActivity; otherwise it opens HomeActivity and passes the shared
 * text under the "text" extra. Either way the splash then finishes.
 */
package com.fenritia.quicktranslator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.fenritia.quicktranslator.room.AppDatabase;
import com.fenritia.quicktranslator.utils.AppUtils;
import com.fenritia.quicktranslator.utils.PreferenceManger;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashScreen";
    /**
     * Becomes true on the first proceed call, so any later call returns without starting a second
     * activity.
     */
    boolean isMainLaunched = false;
    /**
     * Holds text from an ACTION_SEND intent of type text/plain. It stays null otherwise, and then
     * HomeActivity gets no "text" extra.
     */
    String text;

    @Override
    protected void onCreate(Bundle bundle) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        int preferedMode = new PreferenceManger(this).getPreferedMode();
        // Switching the night mode recreates the activity, so stop here
        if (AppUtils.isNightMode(this) != (preferedMode == AppCompatDelegate.MODE_NIGHT_YES)) {
            AppCompatDelegate.setDefaultNightMode(preferedMode);
            return;
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null && "text/plain".equals(type)) {
            this.text = intent.getStringExtra(Intent.EXTRA_TEXT);
            Log.d(TAG, "onCreate: " + this.text);
        }
        AppDatabase database = AppDatabase.getDatabase(this);
        // Seeds the language rows only when the table has none, so later launches keep the rows
        // already stored.
        if (database.languageItemsDao().getCount() == 0) {
            database.languageItemsDao().insertOrReplaceAll(AppUtils.getAllLanguages());
        }
        // Waits 1000 ms before routing, so the splash layout stays on screen for that long.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.proceed();
            }
        }, 1000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void proceed() {
        if (this.isMainLaunched) {
            return;
        }
        this.isMainLaunched = true;
        // On a first run the shared text is not passed on; only HomeActivity receives it.
        if (new PreferenceManger(this).isFirstTime()) {
            startActivity(new Intent(this, LanguageSelectionActivity.class));
            finish();
            return;
        }
        Intent intent = new Intent(this, HomeActivity.class);
        if (this.text != null) {
            intent.putExtra("text", this.text);
        }
        startActivity(intent);
        finish();
    }
}
