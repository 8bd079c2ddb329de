/*
 * Sorts a volume root path into one of four kinds by exact path match and, for SD cards, a
 * volume-id pattern. The String overload wraps the path in a File and defers to the File overload,
 * so both give the same answer.
 */
package com.welnoren.file.explorer.common_file.file_operations.filesystem;

import android.os.Environment;

import androidx.annotation.IntDef;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Which kind of storage a volume root is: internal, SD card, the root "/" or something else. */
public final class StorageNaming {
    public static final int STORAGE_INTERNAL = 0;
    public static final int STORAGE_SD_CARD = 1;
    public static final int ROOT = 2;
    public static final int NOT_KNOWN = 3;

    /**
     * Lets lint flag an int that is not one of these four constants where a DeviceDescription is
     * expected; with SOURCE retention the annotation is gone at run time.
     */
    @IntDef({STORAGE_INTERNAL, STORAGE_SD_CARD, ROOT, NOT_KNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceDescription {
    }

    private StorageNaming() {
    }

    @DeviceDescription
    public static int getDeviceDescriptionLegacy(File file) {
        String path = file.getPath();
        if ("/".equals(path)) {
            return ROOT;
        }
        String primary = Environment.getExternalStorageDirectory().getPath();
        if (path.equals(primary) || path.equals("/storage/emulated/0") || path.equals("/storage/emulated/legacy")
                || path.equals("/storage/sdcard0") || path.equals("/mnt/sdcard")) {
            return STORAGE_INTERNAL;
        }
        // && binds tighter than ||, so a path is an SD card if it is exactly /storage/sdcard1 or a
        // /storage/ child named like XXXX-XXXX in hex; /storage/1A2B-3C4D matches, but
        // /storage/1A2B-3C4D/Music does not, since matches must cover the whole string.
        if (path.equals("/storage/sdcard1") || path.startsWith("/storage/") && path.matches("/storage/[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}")) {
            return STORAGE_SD_CARD;
        }
        return NOT_KNOWN;
    }

    @DeviceDescription
    public static int getDeviceDescriptionLegacy(String path) {
        return getDeviceDescriptionLegacy(new File(path));
    }
}
