/*
 * Five sort keys as plain constants with no data attached.
 */
package com.welnoren.file.explorer.manager.base.model;

public enum SortByType {
    SORT_BY_NAME,
    SORT_BY_DATE,
    SORT_BY_SIZE,
    SORT_BY_TYPE,
    SORT_BY_OTHER,
}
