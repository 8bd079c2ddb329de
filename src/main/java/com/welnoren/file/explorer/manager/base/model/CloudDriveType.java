/*
 * Enumerates three cloud drive kinds, each paired with a fixed hyphenated key that getValue
 * returns.
 */
package com.welnoren.file.explorer.manager.base.model;

public enum CloudDriveType {
    GOOGLE_DRIVE("google-drive"),
    ONE_DRIVE("one-drive"),
    DROP_BOX("drop-box");

    private final String value;

    CloudDriveType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
