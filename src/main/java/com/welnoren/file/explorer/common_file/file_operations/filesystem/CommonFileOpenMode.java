package com.welnoren.file.explorer.common_file.file_operations.filesystem;

/**
 * Where a file lives and how it is opened. The ordinals are stored (Room openMode column, the copy
 * intent's MODE extra), so the order must not change.
 */
public enum CommonFileOpenMode {
    UNKNOWN,
    FILE,
    SMB,
    SFTP,
    CUSTOM,
    ROOT,
    OTG,
    GDRIVE,
    DROPBOX,
    BOX,
    ONEDRIVE;

    public static CommonFileOpenMode getOpenMode(int ordinal) {
        for (CommonFileOpenMode mode : values()) {
            if (mode.ordinal() == ordinal) {
                return mode;
            }
        }
        return UNKNOWN;
    }
}
