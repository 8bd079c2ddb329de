/*
 * Maps a storage device-description code to a display label. Codes 0, 1 and 2 pick the internal
 * storage, SD card and root directory strings, and other codes fall back to a name from the
 * caller. The two overloads differ only in that fallback.
 */
package com.welnoren.file.explorer.manager.base.util;

import android.content.Context;

import com.welnoren.file.explorer.common_file.file_operations.filesystem.StorageNaming;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.io.File;

public final class StorageNamingHelper {
    public static final StorageNamingHelper INSTANCE = new StorageNamingHelper();

    private StorageNamingHelper() {
        super();
    }

    /**
     * Code 3 and any unlisted code return file.getName(), so file must be non-null for them; codes
     * 0 to 2 ignore file.
     */
    public static String getNameForDeviceDescription(Context context, File file, @StorageNaming.DeviceDescription int deviceDescription) {
        String string;
        switch(deviceDescription) {
            case 0: {
                string = context.getString(R.string.storage_internal);
                break;
            }
            case 1: {
                string = context.getString(R.string.storage_sd_card);
                break;
            }
            case 2: {
                string = context.getString(R.string.root_directory);
                break;
            }
            case 3: {
                string = file.getName();
                break;
            }
            default: {
                string = file.getName();
                break;
            }
        }
        return string;
    }

    /**
     * Code 3 has no case of its own here, so it returns defaultName like any unlisted code.
     */
    public static String getNameForDeviceDescription(Context context, @StorageNaming.DeviceDescription int deviceDescription, String defaultName) {
        String string;
        switch(deviceDescription) {
            case 0: {
                string = context.getString(R.string.storage_internal);
                break;
            }
            case 1: {
                string = context.getString(R.string.storage_sd_card);
                break;
            }
            case 2: {
                string = context.getString(R.string.root_directory);
                break;
            }
            default: {
                string = defaultName;
                break;
            }
        }
        return string;
    }

}
