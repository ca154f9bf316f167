/*
 * Application subclass that, on creation, stores itself in the static context field, so code
 * anywhere can reach an application Context.
 */
package com.fenritia.quicktranslator.utils;

import android.app.Application;
import android.content.Context;

import com.google.firebase.database.DatabaseReference;

public class MyApp extends Application {
    public static Context context;
    private static DatabaseReference userReference;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

    }

}
