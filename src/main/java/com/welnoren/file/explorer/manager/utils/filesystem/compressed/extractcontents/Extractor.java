/*
 * Base of the archive extractors: the two public entry points turn a request into an EntryFilter
 * and hand it to the subclass's extract, which walks the archive and reports through
 * ExtractCallback and CallbackUpdate. Skipped and failed entry names are kept in lists that
 * callers read once the run is over.
 */
package com.welnoren.file.explorer.manager.utils.filesystem.compressed.extractcontents;

import android.content.Context;

import com.welnoren.file.explorer.common_file.file_operations.utils.CallbackUpdate;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Extracts an archive (filePath) into outputPath: all of it, or the named entries. Subclasses read
 * one archive format in extract(EntryFilter).
 */
public abstract class Extractor {
    protected final Context context;
    protected final String filePath;
    protected final String outputPath;
    protected final ExtractCallback listener;
    protected final CallbackUpdate updateCallback;
    /**
     * This class never adds to these lists; the two getters return the lists themselves, not
     * copies.
     */
    protected final List<String> skippedFiles = new ArrayList<>();
    protected final ArrayList<String> failedEntries = new ArrayList<>();

    public Extractor(Context context, String filePath, String outputPath, ExtractCallback listener,
                     CallbackUpdate updateCallback) {
        this.context = context;
        this.filePath = filePath;
        this.outputPath = outputPath;
        this.listener = listener;
        this.updateCallback = updateCallback;
    }

    public void extractEntries(String[] files) throws IOException {
        // The names go into a set, so each entry costs one lookup and duplicates collapse. The
        // directory flag is ignored, and a name must equal, character for character, the name that
        // extract passes in. An empty array accepts nothing.
        final Set<String> names = new HashSet<>(Arrays.asList(files));
        extract((name, isDirectory) -> names.contains(name));
    }

    public void extractAll() throws IOException {
        extract((name, isDirectory) -> true);
    }

    protected abstract void extract(EntryFilter filter) throws IOException;

    public ArrayList<String> getFailedEntries() {
        return failedEntries;
    }

    public List<String> getSkippedFiles() {
        return skippedFiles;
    }

    /** The folder the archive sits in. */
    public String commonAncestor() {
        // For "/storage/Movies/pack.zip" this gives "/storage/Movies"; a bare "pack.zip" has no
        // parent and gives an empty string instead of null.
        String parent = new File(filePath).getParent();
        return parent == null ? "" : parent;
    }

    /** An entry name as a relative path: backslashes become slashes, leading slashes go. */
    protected String sanitizeEntryPath(String name) {
        // Example: "\\dir\\a.txt" becomes "/dir/a.txt" and then "dir/a.txt"; the loop removes any
        // number of leading slashes.
        String path = name.replace('\\', '/');
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    public interface EntryFilter {
        boolean accept(String name, boolean isDirectory);
    }

    /** Events of an extraction; a listener overrides the ones it shows. */
    public interface ExtractCallback {
        /**
         * Every event except onFinish and isCancelled has an empty default, so a listener must
         * implement only those two.
         */
        default void onStart(long totalBytes, String firstEntryName) {
        }

        default void onStart(String targetName) {
        }

        default void onEntryStart(String entryName) {
        }

        default void onEntry(String entryName) {
        }

        default void onUpdate(String entryName) {
        }

        default void onUpdateCurrentFile(String entryName) {
        }

        default void onFile(String entryName) {
        }

        default void onMessage(String message) {
        }

        default void onProgress(long progress, String entryName) {
        }

        void onFinish();

        boolean isCancelled();
    }
}
