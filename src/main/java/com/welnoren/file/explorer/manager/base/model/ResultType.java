/*
 * Outcome codes as plain constants with no data; ReturnedValues sets SUCCESS when it is built with
 * file contents.
 */
package com.welnoren.file.explorer.manager.base.model;

public enum ResultType {
    LIMIT_SHARE_FILE,
    NO_HAVE_FILE,
    ERROR,
    OTHER,
    SAF_SD_CARD,
    SUCCESS,
    SUCCESS_SORT,
    INVALID_NAME,
    EXIST_FILE,
    UPDATE_ALL_PAYLOAD,
    EXCEPTION_STREAM_NOT_FOUND,
    EXCEPTION_IO,
    EXCEPTION_OOM,
    SKIP_ACTION,
    FILTER_DATA,
    ADD_MORE,
    LOAD_SUCCESS,
}
