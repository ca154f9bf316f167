/*
 * Holds the app's single Room database of languages, built on the first request in a process and
 * then shared by every caller.
 */
package com.fenritia.quicktranslator.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenritia.quicktranslator.models.LanguageItem;

/**
 * One database for the app; the screens query it on the main thread.
 */
@Database(entities = {LanguageItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract LanguageItemsDao languageItemsDao();

    // Because the method is synchronized, concurrent first calls build only one database. Using
    // the application context keeps it from holding on to an activity.
    public static synchronized AppDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
