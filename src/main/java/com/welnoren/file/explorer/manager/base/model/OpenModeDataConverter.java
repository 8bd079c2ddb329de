/*
 * Room type converters that store a CommonFileOpenMode as its ordinal int and map an int back by
 * comparing it with the ordinals of eleven named constants.
 */
package com.welnoren.file.explorer.manager.base.model;

import androidx.room.TypeConverter;

import kotlin.jvm.internal.Intrinsics;

import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode;

public final class OpenModeDataConverter {
    @TypeConverter
    public final int toValue(CommonFileOpenMode commonFileOpenMode) {
        Intrinsics.checkNotNullParameter(commonFileOpenMode, "mode");
        // Storing the ordinal ties saved values to declaration order in CommonFileOpenMode;
        // reordering or inserting constants there changes which mode a stored number reads back
        // as.
        return commonFileOpenMode.ordinal();
    }

    @TypeConverter
    public final CommonFileOpenMode toOpenMode(int value) {
        // Each check compares against the enum's ordinal at run time, so no numbers are hard-coded
        // here.
        if (value == CommonFileOpenMode.UNKNOWN.ordinal()) {
            return CommonFileOpenMode.UNKNOWN;
        }
        if (value == CommonFileOpenMode.FILE.ordinal()) {
            return CommonFileOpenMode.FILE;
        }
        if (value == CommonFileOpenMode.SMB.ordinal()) {
            return CommonFileOpenMode.SMB;
        }
        if (value == CommonFileOpenMode.SFTP.ordinal()) {
            return CommonFileOpenMode.SFTP;
        }
        if (value == CommonFileOpenMode.CUSTOM.ordinal()) {
            return CommonFileOpenMode.CUSTOM;
        }
        if (value == CommonFileOpenMode.ROOT.ordinal()) {
            return CommonFileOpenMode.ROOT;
        }
        if (value == CommonFileOpenMode.OTG.ordinal()) {
            return CommonFileOpenMode.OTG;
        }
        if (value == CommonFileOpenMode.GDRIVE.ordinal()) {
            return CommonFileOpenMode.GDRIVE;
        }
        if (value == CommonFileOpenMode.DROPBOX.ordinal()) {
            return CommonFileOpenMode.DROPBOX;
        }
        if (value == CommonFileOpenMode.BOX.ordinal()) {
            return CommonFileOpenMode.BOX;
        }
        // A value that matches none of the checked ordinals, such as -1, falls through to UNKNOWN
        // instead of throwing.
        return value == CommonFileOpenMode.ONEDRIVE.ordinal() ? CommonFileOpenMode.ONEDRIVE : CommonFileOpenMode.UNKNOWN;
    }
}
