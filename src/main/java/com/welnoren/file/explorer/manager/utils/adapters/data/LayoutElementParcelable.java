/*
 * Holds one file row for the list, built from values the caller has already formatted or measured;
 * every field is final, so a changed file needs a new instance.
 */
package com.welnoren.file.explorer.manager.utils.adapters.data;

import android.content.Context;

import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode;
import com.welnoren.file.explorer.manager.base.model.FileConstant;

/** The row of a file as the list shows it: path, permissions, sizes, date, icon and open mode. */
public class LayoutElementParcelable {
    public final String path;
    public final String permissions;
    public final String symlink;
    public final String size;
    public final long longSize;
    public final boolean isDirectory;
    public final String date;
    public final boolean isBack;
    public final boolean showThumbs;
    public final CommonFileOpenMode mode;
    public final IconDataParcelable iconData;

    /**
     * The icon always starts as a drawable resource (IMAGE_RES), picked by loadMimeIcon from the
     * path and the directory flag, with no image path; size carries the display text, and longSize
     * carries the byte count.
     */
    public LayoutElementParcelable(Context context, String path, String permissions, String symlink, String size,
                                   long longSize, boolean isDirectory, String date, boolean isBack,
                                   boolean showThumbs, CommonFileOpenMode mode) {
        this.path = path;
        this.permissions = permissions;
        this.symlink = symlink;
        this.size = size;
        this.longSize = longSize;
        this.isDirectory = isDirectory;
        this.date = date;
        this.isBack = isBack;
        this.showThumbs = showThumbs;
        this.mode = mode;
        this.iconData = new IconDataParcelable(IconDataParcelable.IMAGE_RES,
                FileConstant.getInstance().loadMimeIcon(path, isDirectory));
    }
}
