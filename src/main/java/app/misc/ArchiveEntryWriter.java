package app.misc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Streaming archive entry writer. Parses entry headers from the incoming bytes,
 * writes file entries into {@code outputDir} and forwards the other data to the
 * entry sink.
 */
public final class ArchiveEntryWriter extends OutputStream {
    public final File outputDir;
    public final EntrySink entrySink;
    public final EntryDecoder headerParser = new EntryDecoder();
    public ArchiveEntry currentEntry;
    public FileOutputStream currentStream;
    /** Bytes remaining in the current entry. */
    public long currentEntryRemaining;
    /** Sink position for pass-through data; non-zero once a pass-through entry has started. */
    public long passThroughPosition;

    public ArchiveEntryWriter(File outputDir, EntrySink entrySink) {
        super();
        this.outputDir = outputDir;
        this.entrySink = entrySink;
    }

    @Override
    public final void write(int i) throws IOException {
        write(new byte[] {(byte) i});
    }

    @Override
    public final void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public final void write(byte[] data, int offset, int length) throws IOException {
        while (length > 0) {
            // Headers are parsed only between entries. Once a pass-through entry starts,
            // passThroughPosition stays non-zero and no further headers are read.
            if (currentEntryRemaining == 0 && passThroughPosition == 0) {
                int bytesRead = headerParser.feed(data, offset, length);
                if (bytesRead == -1) {
                    // Not enough data to parse a full header — wait for more data.
                    return;
                }
                offset += bytesRead;
                length -= bytesRead;

                currentEntry = headerParser.getEntry();

                if (currentEntry.isPassThrough()) {
                    // Forward the header; all following data goes to the sink.
                    currentEntryRemaining = 0;
                    entrySink.append(currentEntry.getHeaderBytes(), 0, currentEntry.getHeaderBytes().length);
                    // The sink offset starts after the forwarded header, so the first pass-through
                    // byte lands right behind it.
                    passThroughPosition = currentEntry.getHeaderBytes().length;
                } else if (currentEntry.isFile() && !currentEntry.isSkipped()) {
                    // Regular file entry with real data.
                    entrySink.recordHeader(currentEntry.getHeaderBytes());
                    // Throws before any directory or file is created if the name resolves outside
                    // outputDir.
                    File outFile = resolveEntryFile(currentEntry.getName());
                    //noinspection ResultOfMethodCallIgnored
                    outFile.getParentFile().mkdirs();
                    currentEntryRemaining = currentEntry.getSize();
                    // A zero-size entry is opened here and closed on the same pass with no bytes
                    // written.
                    currentStream = new FileOutputStream(outFile);
                } else {
                    // Forward the header; the payload follows it in the sink.
                    byte[] header = currentEntry.getHeaderBytes();
                    entrySink.append(header, 0, header.length);
                    currentEntryRemaining = currentEntry.getSize();
                }
            }

            if (currentEntry.isSkipped()) {
                // Skipped payload is consumed without being written.
                int bytesToSkip = (int) Math.min(length, currentEntryRemaining);
                currentEntryRemaining -= bytesToSkip;
                offset += bytesToSkip;
                length -= bytesToSkip;
                continue;
            }
            int bytesToWrite;
            if (currentEntry.isPassThrough()) {
                // Pass-through takes all remaining input in the call, whatever its length.
                entrySink.writeAt(passThroughPosition, data, offset, length);
                passThroughPosition += length;
                bytesToWrite = length;
            } else if (currentEntry.isFile()) {
                // Never exceeds length, so the cast cannot overflow. For example, 4096 bytes with
                // 1000 remaining writes 1000 and leaves 3096 for the next header.
                bytesToWrite = (int) Math.min(length, currentEntryRemaining);
                currentStream.write(data, offset, bytesToWrite);
                currentEntryRemaining -= bytesToWrite;
                if (currentEntryRemaining == 0) {
                    currentStream.close();
                }
            } else {
                // Other entry types forwarded raw.
                bytesToWrite = (int) Math.min(length, currentEntryRemaining);
                int headerSize = currentEntry.getHeaderBytes().length;
                // The difference is the payload already forwarded. Size 100 with 60 remaining
                // writes at header length plus 40.
                long headerRemaining = currentEntry.getSize() - currentEntryRemaining;
                entrySink.writeAt(headerSize + headerRemaining, data, offset, bytesToWrite);
                currentEntryRemaining -= bytesToWrite;
            }
            offset += bytesToWrite;
            length -= bytesToWrite;
        }
    }

    @Override
    public void close() throws IOException {
        if (currentStream != null) {
            currentStream.close();
        }
    }

    private File resolveEntryFile(String name) throws IOException {
        File outFile = new File(outputDir, name);
        // Canonical forms resolve .. and symbolic links. Path.startsWith compares whole name
        // elements, so a sibling such as out2 does not match out.
        File base = outputDir.getCanonicalFile();
        File target = outFile.getCanonicalFile();
        if (!target.toPath().startsWith(base.toPath())) {
            throw new IOException("Archive entry is outside of the output directory: " + name);
        }
        return outFile;
    }
}
