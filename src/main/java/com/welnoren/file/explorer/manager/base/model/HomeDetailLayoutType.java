/*
 * Two layout choices, list or grid, as plain constants with no data.
 */
package com.welnoren.file.explorer.manager.base.model;

public enum HomeDetailLayoutType {
    LIST_LAYOUT,
    GRID_LAYOUT
}
