/*
 * Holds one selectable file entry for a list. Its title, name, optional Drawable icon and cache
 * size are fixed. Its type, path, checked flag, icon resource and display size string can change.
 * The mask constructor supplies defaults for path, icon resource and size string, and non-null
 * checks guard title, name, path and sizeString.
 */
package com.welnoren.file.explorer.manager.base.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class ChildItem {
    private final String title;
    private final String name;
    /**
     * May be null, unlike title and name; fileIconRes offers a resource-based icon alongside it.
     */
    private final Drawable fileIcon;
    /**
     * Fixed at construction; sizeString is set independently and is not derived from this value.
     */
    private final long cacheSize;
    private int fileType;
    private String path;
    private boolean isChecked;
    private int fileIconRes;
    private String sizeString;

    public ChildItem(String title, String name, Drawable fileIcon, long cacheSize, int fileType, String path, boolean isChecked, int fileIconRes, String sizeString) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(sizeString, "sizeString");
        this.title = title;
        this.name = name;
        this.fileIcon = fileIcon;
        this.cacheSize = cacheSize;
        this.fileType = fileType;
        this.path = path;
        this.isChecked = isChecked;
        this.fileIconRes = fileIconRes;
        this.sizeString = sizeString;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public ChildItem(String title, String name, Drawable fileIcon, long cacheSize, int fileType, String path, boolean isChecked, int fileIconRes, String sizeString, int mask, DefaultConstructorMarker marker) {
        // Only bits 32 (path), 128 (fileIconRes) and 256 (sizeString) are honoured. For example,
        // mask 160 gives an empty path and R.drawable.ic_other while keeping sizeString. Title and
        // name are never defaulted, so they must still be non-null.
        this(title, name, fileIcon, cacheSize, fileType,
                (mask & 32) != 0 ? "" : path,
                isChecked,
                (mask & 128) != 0 ? R.drawable.ic_other : fileIconRes,
                (mask & 256) != 0 ? "" : sizeString);
    }

    public final long getCacheSize() {
        return this.cacheSize;
    }

    public final Drawable getFileIcon() {
        return this.fileIcon;
    }

    public final int getFileIconRes() {
        return this.fileIconRes;
    }

    public final int getFileType() {
        return this.fileType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getSizeString() {
        return this.sizeString;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setFileIconRes(int fileIconRes) {
        this.fileIconRes = fileIconRes;
    }

    public final void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setSizeString(String sizeString) {
        Intrinsics.checkNotNullParameter(sizeString, "<set-?>");
        this.sizeString = sizeString;
    }
}
