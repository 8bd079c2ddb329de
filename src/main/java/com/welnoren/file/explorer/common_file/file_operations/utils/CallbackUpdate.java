/*
 * Single-method callback that receives two long values through onUpdate.
 */
package com.welnoren.file.explorer.common_file.file_operations.utils;

public interface CallbackUpdate {
    public abstract void onUpdate(long process, long currentFile);
}
