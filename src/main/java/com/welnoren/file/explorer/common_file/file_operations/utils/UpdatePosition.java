/*
 * Single-method callback that receives one long position through updatePosition.
 */
package com.welnoren.file.explorer.common_file.file_operations.utils;

public interface UpdatePosition {
    public abstract void updatePosition(long pos);
}
