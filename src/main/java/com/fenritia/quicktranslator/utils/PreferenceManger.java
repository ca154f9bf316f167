/*
 * Wraps the default SharedPreferences with typed getters and setters for the app's settings and
 * cached data. Every setter writes with apply(), so readers see the value at once while the disk
 * write happens in the background. Instances keep no state of their own, so any number of them
 * share the same values.
 */
package com.fenritia.quicktranslator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.fenritia.quicktranslator.models.UpdateInfo;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * The app's settings, kept in the default shared preferences so that the settings screen and this
 * class read and write the same keys.
 */
public class PreferenceManger {
    private final SharedPreferences preferences;

    public PreferenceManger(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getLocale() {
        // Until a locale is saved, this returns the language of the current default Locale, which
        // MyContextWrapper.wrap also changes.
        return preferences.getString("locale", Locale.getDefault().getLanguage());
    }

    public void setLocale(String code) {
        preferences.edit().putString("locale", code).apply();
    }

    public boolean isFirstTime() {
        // Stays true until setFirstTime(false) is called, which the language picker does after a
        // choice.
        return preferences.getBoolean("first_time", true);
    }

    public void setFirstTime(boolean firstTime) {
        preferences.edit().putBoolean("first_time", firstTime).apply();
    }

    /**
     * The settings list stores the night mode as a string.
     */
    public int getPreferedMode() {
        // With nothing stored this yields MODE_NIGHT_NO. A stored value that is not an integer
        // string throws NumberFormatException.
        return Integer.parseInt(preferences.getString("theme", String.valueOf(AppCompatDelegate.MODE_NIGHT_NO)));
    }

    public String getLastSelectedLanguage() {
        return preferences.getString("last_selected_language", null);
    }

    public void saveLastSelectedLanguage(String code) {
        preferences.edit().putString("last_selected_language", code).apply();
    }

    public UpdateInfo getUpdateInfo() {
        // When nothing is saved, Gson gets a null string and this method returns null.
        return new Gson().fromJson(preferences.getString("update_info", null), UpdateInfo.class);
    }

    public void saveUpdateInfo(UpdateInfo updateInfo) {
        // A null argument leaves any previously saved info in place.
        if (updateInfo != null)
            preferences.edit().putString("update_info", new Gson().toJson(updateInfo)).apply();
    }

    public int updateDialogShownFor() {
        // Returns 0 until a value is set, meaning no dialog has been recorded for any version
        // code.
        return preferences.getInt("update_dialog_shown_for", 0);
    }

    public void setUpdateDialogShownFor(int code) {
        preferences.edit().putInt("update_dialog_shown_for", code).apply();
    }

    public int getFirebaseDataVersion() {
        return preferences.getInt("firebase_data_version", 0);
    }

    public void setFirebaseDataVersion(int version) {
        preferences.edit().putInt("firebase_data_version", version).apply();
    }

    public void setDownloadImageScreenInterstitialAdId(String id) {
        preferences.edit().putString(FirebaseHelper.DOWNLOAD_SCREEN_INTERSTITIAL_AD_ID, id).apply();
    }

    public void setSearchImageScreenBannerAdId(String id) {
        preferences.edit().putString(FirebaseHelper.SEARCH_SCREEN_BANNER_AD_ID, id).apply();
    }

    public void setAppId(String id) {
        preferences.edit().putString(FirebaseHelper.APP_ID, id).apply();
    }
}
