/*
 * Single-method callback with no arguments, invoked through onLowMemory.
 */
package com.welnoren.file.explorer.common_file.file_operations.utils;

public interface OnLowMemory {
    public abstract void onLowMemory();
}
