/*
 * Reads a zip archive that may be split over several files as one stream. Subclasses map a part
 * number to its file through getSplitFile. seekToEntry moves to the entry's split, given by the
 * entry's getFlags, and seeks to the offset from its getSize. In multi-split mode, a short read
 * continues into the next split.
 */
package app.misc;

import net.lingala.zip4j.model.enums.RandomAccessFileMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public abstract class SplitZipInputStream extends InputStream
{
	public RandomAccessFile currentFile;
	public File zipFile;
	/**
	 * Stays 0 unless multiSplit is set, and then it starts at the given split number.
	 */
	public int currentSplit = 0;
	public boolean multiSplit;
	public byte[] singleByte = new byte[1];

	public SplitZipInputStream(File zipFile, boolean multiSplit, int numberOfThisSplit) throws FileNotFoundException {
		this.currentFile = new RandomAccessFile(zipFile, RandomAccessFileMode.READ.getValue());
		this.zipFile = zipFile;
		this.multiSplit = multiSplit;
		if (multiSplit) {
			currentSplit = numberOfThisSplit;
		}
	}

	public abstract File getSplitFile(int partNumber) throws IOException;

	public void openSplit(int partNumber) throws IOException {
		File splitFile = getSplitFile(partNumber);
		// The missing file is reported before the current file is closed, so the stream stays
		// usable on this error.
		if (!splitFile.exists()) {
			throw new FileNotFoundException("zip split file does not exist: " + splitFile);
		}
		currentFile.close();
		currentFile = new RandomAccessFile(splitFile, RandomAccessFileMode.READ.getValue());
	}

	@Override
	public void close() throws IOException {
		if (currentFile != null) {
			currentFile.close();
		}
	}

	public void seekToEntry(SizedEntry entry) throws IOException {
		if (multiSplit && (currentSplit != entry.getFlags())) {
			openSplit(entry.getFlags());
			currentSplit = entry.getFlags();
		}
		currentFile.seek(entry.getSize());
	}

	@Override
	public int read() throws IOException {
		if (read(singleByte) == -1) {
			return -1;
		}

		// The mask turns the signed byte into 0..255, so -1 stays free for end of stream.
		return singleByte[0] & 0xFF;
	}

	@Override
	public int read(byte[] buff) throws IOException {
		return read(buff, 0, buff.length);
	}

	@Override
	public int read(byte[] data, int offs, int len) throws IOException {
		int readLen = currentFile.read(data, offs, len);
		// Any read shorter than len moves on to the next split, not only end of file. A missing
		// next split throws FileNotFoundException.
		if (readLen != len || readLen == -1) {
			if (!multiSplit) {
				return readLen;
			}
			// it's possible EOF was reached. Do a check for the next parts.
			// If successful, read the remaining length
			openSplit(currentSplit + 1);
			currentSplit++;
			if (readLen < 0)
				readLen = 0;
			// For example, with len 100 and 60 bytes left in this split, 40 more are asked for at
			// offs + 60. Only one further split is tried per call.
			int secondReadLen = currentFile.read(data, offs + readLen, len - readLen);
			if (secondReadLen > 0) {
				readLen += secondReadLen;
			}
		}
		return readLen;
	}
}
