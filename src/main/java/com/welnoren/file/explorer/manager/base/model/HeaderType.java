/*
 * Three header kinds with no attached data, told apart by constant alone.
 */
package com.welnoren.file.explorer.manager.base.model;

public enum HeaderType {
    TYPE_TXT,
    TYPE_ICON,
    TYPE_ICON_PATH,
}
