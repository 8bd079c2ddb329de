/*
 * Two selection modes, folder or path, as plain constants with no data.
 */
package com.welnoren.file.explorer.manager.base.model;

public enum SelectModeType {
    SELECT_FOLDER,
    SELECT_PATH
}
