/*
 * Two sort directions carrying a signed int: 1 for max-to-min and -1 for min-to-max.
 */
package com.welnoren.file.explorer.manager.base.model;

public enum HomeSortType {
    SORT_MAX_TO_MIN(1),
    SORT_MIN_TO_MAX(-1);

    private final int value;

    public final int getValue() {
        return this.value;
    }

    private HomeSortType(int value) {
        this.value = value;
    }
}
