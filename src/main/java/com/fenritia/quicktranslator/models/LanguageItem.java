package com.fenritia.quicktranslator.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A language of the list: its code, English name and native name; selected languages get their
 * translation models requested at start.
 */
@Entity(tableName = "languages")
public class LanguageItem {
    @PrimaryKey
    @NonNull
    private final String code;
    private final String name;
    private final String nativeName;
    private final boolean selected;

    public LanguageItem(@NonNull String code, String name, String nativeName, boolean selected) {
        this.code = code;
        this.name = name;
        this.nativeName = nativeName;
        this.selected = selected;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getNativeName() {
        return nativeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getFullName() {
        return name + " (" + nativeName + ")";
    }
}
