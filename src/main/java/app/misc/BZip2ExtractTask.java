/*
 * Extract task for bzip2-compressed input. It passes every argument unchanged to ExtractTask and
 * adds only the format choice, returning BZip2CompressorInputStream as the stream class for this
 * format.
 */
package app.misc;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import com.welnoren.file.explorer.common_file.file_operations.utils.CallbackUpdate;
import com.welnoren.file.explorer.manager.utils.filesystem.compressed.extractcontents.Extractor;

import org.apache.commons.compress.compressors.CompressorInputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

public final class BZip2ExtractTask extends ExtractTask {
    public BZip2ExtractTask(
            Context context,
            String filePath,
            String outputPath,
            Extractor.ExtractCallback listener,
            CallbackUpdate updatePosition
    ) throws NoSuchMethodException {
        // The arguments reach the base constructor before the null checks below run, because the
        // super call must come first.
        super(context, filePath, outputPath, listener, updatePosition);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(outputPath, "outputPath");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(updatePosition, "updatePosition");
    }

    @Override
    public Class<? extends CompressorInputStream> getCompressorInputStreamClass() {
        // A class object is returned rather than a stream instance, so the stream is created from
        // the input elsewhere.
        return BZip2CompressorInputStream.class;
    }
}
