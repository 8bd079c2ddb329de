/*
 * Extracts either a chosen set of entries or the whole archive into a target folder, forwards
 * progress to a callback the caller supplies, and returns success as a boolean. The constructor
 * stores the archive path, the entry list and the callback. extract builds an Extractor through
 * ExtractorFactory with a wrapping callback, runs it and returns true only when no entry failed.
 * Exceptions from the extraction step are caught and recorded in the public failed and
 * passwordProtected flags rather than thrown.
 */
package app.misc;

import android.content.Context;

import com.welnoren.file.explorer.common_file.file_operations.filesystem.compressed.ArchivePasswordCache;
import com.welnoren.file.explorer.common_file.file_operations.utils.CallbackUpdate;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.utils.filesystem.compressed.extractcontents.Extractor;
import com.github.junrar.exception.UnsupportedRarV5Exception;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;

import org.apache.commons.compress.PasswordRequiredException;

public final class ArchiveExtractTask {
    public final String archiveFilePath;
    public final String archivePath;
    public final Extractor.ExtractCallback callback;
    public final Context context;
    public final String[] entries;
    /**
     * Only the IOException handlers in extract set this, and nothing resets it, so once true it
     * stays true for later calls on this instance.
     */
    public boolean failed;
    public boolean passwordProtected;
    /**
     * Starts as the constructor's entries; extract replaces an empty array with null, and null
     * later selects extractAll.
     */
    public String[] selectedEntries;

    public ArchiveExtractTask(String archivePath, Context context, String[] entries, Extractor.ExtractCallback callback) {
        Intrinsics.checkNotNullParameter(archivePath, "cpath");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entries, "entries");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.archivePath = archivePath;
        this.context = context;
        this.entries = entries;
        this.callback = callback;
        this.archiveFilePath = archivePath;
        this.selectedEntries = entries;
    }

    public final Extractor.ExtractCallback getCallback() {
        return this.callback;
    }

    public final boolean extract(CallbackUpdate updatePosition, String extractionPath) {
        Intrinsics.checkNotNullParameter(updatePosition, "updatePosition");
        Intrinsics.checkNotNullParameter(extractionPath, "extractionPath");
        File archiveFile = new File(this.archiveFilePath);
        String[] selected = this.selectedEntries;
        // An empty selection means the whole archive is extracted.
        if (selected != null && (selected == null || selected.length == 0)) {
            this.selectedEntries = null;
        }
        Context context = this.context;
        // The wrapper forwards update, start and finish events to callback but always reports not
        // cancelled, so this callback cannot stop the extraction.
        Extractor extractor = ExtractorFactory.create(context, archiveFile, extractionPath, new Extractor.ExtractCallback() {
            @Override
            public void onUpdate(String entry) {
                ArchiveExtractTask.this.getCallback().onUpdate(entry);
            }

            @Override
            public void onStart(long total, String entry) {
                ArchiveExtractTask.this.getCallback().onStart(total, entry);
            }

            @Override
            public void onFinish() {
                ArchiveExtractTask.this.getCallback().onFinish();
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        }, updatePosition);
        try {
            String[] toExtract = this.selectedEntries;
            if (toExtract != null) {
                if (toExtract != null && extractor != null) {
                    extractor.extractEntries(toExtract);
                }
            } else if (extractor != null) {
                extractor.extractAll();
            }
            // A null extractor counts as failure whichever branch above was taken.
            if (extractor == null) {
                return false;
            }
            ArrayList<String> failedEntries = extractor.getFailedEntries();
            // Success needs a non-null, empty failed list; for example, one failed entry out of
            // ten still returns false even if the other nine succeeded.
            if (failedEntries == null || failedEntries.size() != 0) {
                return false;
            }
            return true;
        } catch (IOException e) {
            // A wrapped ZipException is handled like a missing password.
            if (PasswordRequiredException.class.isAssignableFrom(e.getClass()) || (e.getCause() != null && ZipException.class.isAssignableFrom(e.getCause().getClass()))) {
                LoggerUtil.INSTANCE.d("Archive is password protected.");
                // Drops any cached password for this archive and marks the task as both
                // password-protected and failed.
                if (ArchivePasswordCache.getInstance().containsKey(this.archiveFilePath)) {
                    ArchivePasswordCache.getInstance().remove(this.archiveFilePath);
                }
                this.passwordProtected = true;
                this.failed = true;
                ArchivePasswordCache.getInstance().remove(this.archiveFilePath);
                return false;
            }
            // A RAR v5 cause returns false without setting failed or touching the password cache.
            if (e.getCause() != null && UnsupportedRarV5Exception.class.isAssignableFrom(e.getCause().getClass())) {
                return false;
            }
            // Any other I/O error marks failure but not password protection, and it still drops
            // the cached password.
            this.failed = true;
            ArchivePasswordCache.getInstance().remove(this.archiveFilePath);
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
