/*
 * Enumerates the eight "more" actions callers can branch on, from share to compress.
 */
package com.welnoren.file.explorer.manager.base.model;

public enum ActionMoreType {
    ACTION_SHARE,
    ACTION_FAVORITE,
    ACTION_OPEN_WITH,
    ACTION_OPEN_AS,
    ACTION_ABOUT,
    ACTION_HIDE,
    ACTION_OPEN_FILE_LOCATION,
    ACTION_COMPRESS
}
