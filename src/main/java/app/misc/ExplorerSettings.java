/*
 * Mutable bundle of file-explorer options: the current directory, observer and filter lists,
 * grouped sort, view, search, thumbnail and storage settings, and a few flags. Callers read and
 * replace the parts through getters and setters or the public fields directly, and can copy the
 * whole bundle with clone.
 */
package app.misc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * clone uses Object.clone, a shallow copy: the copy shares the same lists and settings objects, so
 * editing a list or nested setting through one instance changes the other.
 */
public class ExplorerSettings implements Cloneable{
    /**
     * Null until setDirectory is called.
     */
    public File directory;
    /**
     * Starts empty and has no accessor; callers reach it through the public field, and clones
     * share it.
     */
    public List<LocalFileHeader> observers = new ArrayList<LocalFileHeader>();
    /**
     * Same as observers: public, no accessor, shared by clones.
     */
    public List<DataDescriptor> filters = new ArrayList<DataDescriptor>();
    public SortSettings sortSettings = new SortSettings();
    public ViewSettings viewSettings = new ViewSettings();
    public SearchSettings searchSettings = new SearchSettings();
    public ThumbnailSettings thumbnailSettings = new ThumbnailSettings();
    public StorageSettings storageSettings = new StorageSettings();
    /**
     * Defaults to false, like showThumbnails.
     */
    public boolean showHidden;
    public boolean showThumbnails = false;
    /**
     * Starts at -1 and has no getter or setter; only the public field reads or changes it.
     */
    public long cacheDuration = -1;

    public ExplorerSettings() {
    }

    public ViewSettings getViewSettings() {
        return viewSettings;
    }

    public SearchSettings getSearchSettings() {
        return searchSettings;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ThumbnailSettings getThumbnailSettings() {
        return thumbnailSettings;
    }

    public StorageSettings getStorageSettings() {
        return storageSettings;
    }

    public File getDirectory() {
        return directory;
    }

    public boolean isShowHidden() {
        return showHidden;
    }

    public boolean isShowThumbnails() {
        return showThumbnails;
    }

    public void setViewSettings(ViewSettings viewSettings) {
        this.viewSettings = viewSettings;
    }

    public void setSearchSettings(SearchSettings searchSettings) {
        this.searchSettings = searchSettings;
    }

    public void setShowHidden(boolean showHidden) {
        this.showHidden = showHidden;
    }

    public void setThumbnailSettings(ThumbnailSettings thumbnailSettings) {
        this.thumbnailSettings = thumbnailSettings;
    }

    public void setStorageSettings(StorageSettings storageSettings) {
        this.storageSettings = storageSettings;
    }

    public void setShowThumbnails(boolean showThumbnails) {
        this.showThumbnails = showThumbnails;
    }

    public void setDirectory(File directory) {
        this.directory = directory;
    }
}
