/*
 * Room queries over the languages table: the selected rows, the row count, a lookup by code, a
 * bulk upsert and a live search by name.
 */
package com.fenritia.quicktranslator.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenritia.quicktranslator.models.LanguageItem;

import java.util.List;

@Dao
public interface LanguageItemsDao {
    @Query("SELECT * FROM languages WHERE selected = 1")
    List<LanguageItem> getSelected();

    @Query("SELECT COUNT(*) FROM languages")
    Integer getCount();

    /**
     * With REPLACE, inserting a code that already exists overwrites that row, so running the seed
     * twice leaves one row per code.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceAll(List<LanguageItem> languageItems);

    @Query("SELECT * FROM languages WHERE code = :code")
    LanguageItem getByCode(String code);

    /**
     * The caller wraps the typed text in %, so this matches names that contain it.
     */
    @Query("SELECT * FROM languages WHERE name LIKE :pattern")
    LiveData<List<LanguageItem>> searchLive(String pattern);
}
