package com.fenritia.quicktranslator.models;

/**
 * The "version" node of the realtime database; the field names are its keys.
 */
public class UpdateInfo {
    private int code;
    private boolean forceUpdate;
    private String whatsNew;
    private String updateLink;

    public UpdateInfo() {
    }

    public int getCode() {
        return code;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public String getUpdateLink() {
        return updateLink;
    }
}
