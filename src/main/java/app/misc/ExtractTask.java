/*
 * Single-entry decompressor. The constructor looks up, once, the constructor taking an InputStream
 * of the stream class the subclass names. extract wraps the archive's buffered bytes in that
 * stream and copies the result to one output file, reporting start, entry, progress and finish to
 * the callbacks.
 */
package app.misc;

import android.content.Context;

import com.welnoren.file.explorer.common_file.file_operations.utils.CallbackUpdate;
import com.welnoren.file.explorer.manager.utils.filesystem.compressed.extractcontents.Extractor;

import org.apache.commons.compress.compressors.CompressorInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;

/**
 * Extracts a single compressed file (bz2 and the like): the one entry is the archive name without
 * its last extension. Subclasses name the commons-compress stream class.
 */
public abstract class ExtractTask extends Extractor {
    private final Constructor<? extends CompressorInputStream> streamConstructor;

    public ExtractTask(Context context, String filePath, String outputPath, ExtractCallback listener,
                       CallbackUpdate updatePosition) throws NoSuchMethodException {
        super(context, filePath, outputPath, listener, updatePosition);
        // This runs inside this class's constructor, before the subclass's own fields are set, so
        // the override must not depend on them; a class with no public (InputStream) constructor
        // raises NoSuchMethodException here.
        streamConstructor = getCompressorInputStreamClass().getConstructor(InputStream.class);
    }

    public abstract Class<? extends CompressorInputStream> getCompressorInputStreamClass();

    @Override
    protected void extract(EntryFilter filter) throws IOException {
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        // Drops the last extension: "notes.txt.bz2" gives "notes.txt", and a name whose only dot
        // is its first character, like ".bz2", is kept whole.
        String entryName = dot > 0 ? name.substring(0, dot) : name;
        if (!filter.accept(entryName, false)) {
            listener.onFinish();
            return;
        }
        long total = new File(filePath).length();
        listener.onStart(total, entryName);
        listener.onEntryStart(entryName);
        File output = new File(outputPath, entryName);
        app.shared.core.FileMaker.mkdirFolder(new File(outputPath), context);
        try (InputStream fileIn = new BufferedInputStream(new FileInputStream(filePath));
             InputStream in = streamConstructor.newInstance(fileIn);
             OutputStream out = app.shared.core.FileStreamHelper.getOutputStream(output, context)) {
            // The output could not be opened, so the entry is recorded as failed and nothing is
            // read.
            if (out == null) {
                failedEntries.add(entryName);
                return;
            }
            byte[] buffer = new byte[8 * 1024];
            int read;
            // Copies in 8 KiB chunks until end of stream or cancellation; each update passes the
            // archive file's length and the byte count of this chunk.
            while ((read = in.read(buffer)) != -1 && !listener.isCancelled()) {
                out.write(buffer, 0, read);
                updateCallback.onUpdate(total, read);
            }
        } catch (ReflectiveOperationException e) {
            // A stream constructor that throws, for example on input not in its format, arrives
            // wrapped in a reflection exception and leaves as an IOException.
            throw new IOException(e);
        }
        listener.onFinish();
    }
}
