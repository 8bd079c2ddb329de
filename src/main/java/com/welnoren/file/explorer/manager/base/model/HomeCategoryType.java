package com.welnoren.file.explorer.manager.base.model;

/**
 * Categories, each with a fixed int code read through getValue; codes rise by 100 from 1100 to
 * 2400, with 1000 and the cleaner variants 1010 to 1030 placed before them.
 */
public enum HomeCategoryType {
    TYPE_CLEANER(1000),
    TYPE_CLEANER_PHONE(1010),
    TYPE_CLEANER_POWER(1020),
    TYPE_CLEANER_CPU(1030),
    TYPE_DOWNLOAD(1100),
    TYPE_VIDEO(1200),
    TYPE_AUDIO(1300),
    TYPE_IMAGE(1400),
    TYPE_APPS(1500),
    TYPE_DOCUMENT(1600),
    TYPE_FAVORITE(1700),
    TYPE_TRASH(1800),
    TYPE_ARCHIVES(1900),
    TYPE_LARGE_FILE(2000),
    TYPE_FTP(2100),
    TYPE_CLOUD(2200),
    TYPE_RECENT(2300),
    TYPE_OTHER(2400);

    private final int value;

    public final int getValue() {
        return this.value;
    }

    private HomeCategoryType(int value) {
        this.value = value;
    }
}
