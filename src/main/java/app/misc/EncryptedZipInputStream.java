/*
 * Reads a ZIP archive from a raw stream one entry at a time, decrypting and decompressing each
 * entry's bytes. getNextEntry parses the next local header and resolves the password. It then
 * builds a chain: a ZipEntrySource bounded by the data size, a decrypter chosen by encryption
 * method, and a store or inflate decompressor on top. read pulls bytes through this chain and
 * feeds them to a CRC32. At the end of the data, finishEntry reads any data descriptor, checks the
 * CRC and clears the header. Every stage shares one PushbackInputStream, so bytes read past an
 * entry can be returned for the next header.
 */
package app.misc;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.zip.CRC32;

import net.lingala.zip4j.exception.ZipException;

public class EncryptedZipInputStream extends InputStream {
    public Decompressor decompressor;
    public PushbackInputStream pushbackStream;
    public CRC32 crc = new CRC32();
    public LocalFileHeader currentHeader;
    public HeaderReader headerReader = new HeaderReader();
    public char[] password;
    public PasswordProvider passwordProvider;
    /**
     * True when the caller supplied CRC and sizes through a SizedEntry. The data descriptor is
     * then neither read nor used to decide the data size.
     */
    public boolean useLocalHeader = false;
    public BufferConfig bufferConfig;
    public boolean closed = false;
    /**
     * Set once an entry's data is exhausted. available reports from it.
     */
    public boolean entryEnded = false;
    /**
     * Allocated on first use by drainEntry and reused after that.
     */
    public byte[] skipBuffer;

    public EncryptedZipInputStream(InputStream in, char[] password) {
        // A null charset is passed on to BufferConfig, and the buffer size defaults to 4096.
        this(in, password, (Charset) null);
    }

    public EncryptedZipInputStream(InputStream in, char[] password, Charset charset) {
        this(in, password, new BufferConfig(charset, 4096));
    }

    public EncryptedZipInputStream(InputStream in, char[] password, BufferConfig bufferConfig) {
        this(in, password, null, bufferConfig);
    }

    public EncryptedZipInputStream(InputStream in, char[] password, PasswordProvider passwordProvider, BufferConfig bufferConfig) {
        // The pushback buffer below takes the same size. It therefore bounds how many over-read
        // bytes a decompressor can return to the stream.
        if (bufferConfig.getBufferSize() < 512) {
            throw new IllegalArgumentException("Buffer size cannot be less than 512 bytes");
        }
        pushbackStream = new PushbackInputStream(in, bufferConfig.getBufferSize());
        this.password = password;
        this.passwordProvider = passwordProvider;
        this.bufferConfig = bufferConfig;
    }

    public LocalFileHeader getNextEntry(SizedEntry entry, boolean checkCrc) throws IOException {
        // With checkCrc, an unfinished previous entry is read to its end first, so the header
        // parse starts after that entry's data. Reading to the end also verifies its CRC.
        if (currentHeader != null && checkCrc) {
            drainEntry();
        }
        currentHeader = headerReader.readLocalFileHeader(pushbackStream, bufferConfig.getCharset());
        // A null header means no further local file header was found.
        if (currentHeader == null) {
            return null;
        }

        // The provider is asked only when the entry is encrypted and no password has been set yet.
        // The password it returns is then kept for later entries.
        if (currentHeader.isEncrypted() && password == null && passwordProvider != null) {
            setPassword(passwordProvider.getPassword());
        }

        validateLocalHeader(currentHeader);

        crc.reset();

        // Values from the caller replace CRC, sizes and directory flag in the parsed header.
        if (entry != null) {
            currentHeader.setCrc(entry.getCrc());
            currentHeader.setCompressedSize(entry.getCompressedSize());
            currentHeader.setUncompressedSize(entry.getUncompressedSize());
            currentHeader.setDirectory(entry.isDirectory());
            useLocalHeader = true;
        } else {
            useLocalHeader = false;
        }

        // The decompressor is built after the sizes and useLocalHeader are final, because
        // getDataSize depends on both.
        decompressor = createEntryStream(currentHeader);
        entryEnded = false;
        return currentHeader;
    }

    public final Decompressor createEntryStream(LocalFileHeader lh) throws IOException {
        ZipEntrySource source = new ZipEntrySource(pushbackStream, getDataSize(lh));
        return createDecompressor(createDecrypter(source, lh), lh);
    }

    public final Decompressor createDecompressor(Decrypter decrypter, LocalFileHeader lh) {
        if (ZipUtils.getCompressionMethod(lh) == CompressionMethod.DEFLATE) {
            return new InflaterDecompressor(decrypter, bufferConfig.getBufferSize());
        }
        return new StoreDecompressor(decrypter);
    }

    public final Decrypter createDecrypter(ZipEntrySource source, LocalFileHeader lh) throws IOException {
        if (!lh.isEncrypted()) {
            return new PassThroughDecrypter(source, lh, password, bufferConfig.getBufferSize());
        }
        if (lh.getEncryptionMethod() == EncryptionMethod.AES) {
            return new AesDecrypter(source, lh, password, bufferConfig.getBufferSize());
        }
        if (lh.getEncryptionMethod() == EncryptionMethod.ZIP_STANDARD) {
            return new ZipCryptoDecrypter(source, lh, password, bufferConfig.getBufferSize());
        } else {
            throw new ZipException(String.format("Entry [%s] Strong Encryption not supported", lh.getFileName()),
                    ZipException.Type.UNSUPPORTED_ENCRYPTION);
        }
    }

    public final void validateLocalHeader(LocalFileHeader lh) throws IOException {
        if (isDirectory(lh.getFileName())) {
            return;
        }
        if (lh.getCompressionMethod() == CompressionMethod.STORE && lh.getUncompressedSize() < 0) {
            throw new IOException("Invalid local file header for: " + lh.getFileName()
                    + ". Uncompressed size has to be set for entry of compression type store which is not a directory");
        }
    }

    public void setPassword(char[] password) {
        this.password = password;
    }

    public final long getDataSize(LocalFileHeader localFileHeader) {

        // For stored entries, the uncompressed size is returned as the length to read.
        if (ZipUtils.getCompressionMethod(localFileHeader).equals(CompressionMethod.STORE)) {
            return localFileHeader.getUncompressedSize();
        }

        // size is unknown until the data descriptor after the entry data is read
        if (localFileHeader.isDataDescriptorExists() && !useLocalHeader) {
            return -1;
        }

        // The encryption header is subtracted from the compressed size. For example, a compressed
        // size of 1000 gives 988 with ZipCrypto, or 972 with AES using a 16-byte salt (16 + 12).
        return localFileHeader.getCompressedSize() - getEncryptionHeaderSize(localFileHeader);
    }

    public final int getEncryptionHeaderSize(LocalFileHeader localFileHeader) {
        if (!localFileHeader.isEncrypted()) {
            return 0;
        }
        if (localFileHeader.getEncryptionMethod().equals(EncryptionMethod.AES)) {
            // For AES, the salt length plus 12 bytes are added on top of the data: the password
            // verifier and the authentication code.
            return localFileHeader.getAesExtraDataRecord().getAesKeyStrength().getSaltLength() + 12;
        }

        if (localFileHeader.getEncryptionMethod().equals(EncryptionMethod.ZIP_STANDARD)) {
            return 12;
        }

        return 0;
    }

    public final boolean isDirectory(String fileName) {
        return fileName.endsWith("/") || fileName.endsWith("\\");
    }

    @Override
    public int read() throws IOException {
        // A single byte is read through the array path, so CRC and end-of-entry handling apply
        // here too.
        byte[] b = new byte[1];
        int readLen = read(b);
        if (readLen == -1) {
            return readLen;
        }
        // The mask maps the byte to 0–255, so a 0xFF byte is not mistaken for end of stream (-1).
        return b[0] & 0xff;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (closed) {
            throw new IOException("Stream closed");
        }
        if (len < 0) {
            throw new IllegalArgumentException("Negative read length");
        }
        // A zero-length read returns 0 even when no entry is open.
        if (len == 0) {
            return 0;
        }
        // There is no open entry, either before the first getNextEntry or after finishEntry
        // cleared the header.
        if (currentHeader == null) {
            return -1;
        }
        try {
            int readLen = decompressor.read(b, off, len);
            // The first -1 finishes the entry. Later calls return -1 through the null header
            // check.
            if (readLen == -1) {
                finishEntry();
            } else {
                crc.update(b, off, readLen);
            }
            return readLen;
        } catch (IOException e) {
            // ZipCrypto has no password check before the data, so any read failure on such an
            // entry is reported as a wrong password.
            if (isStandardEncrypted(currentHeader)) {
                throw new ZipException(e.getMessage(), e.getCause(), ZipException.Type.WRONG_PASSWORD);
            }
            throw e;
        }
    }

    public final boolean isStandardEncrypted(LocalFileHeader currentHeader) {
        return currentHeader.isEncrypted() && EncryptionMethod.ZIP_STANDARD.equals(currentHeader.getEncryptionMethod());
    }

    /**
     * Over-read bytes must be pushed back before the entry's end is signalled (an AES entry then
     * reads its authentication code) and before the data descriptor is read. The descriptor may
     * supply the CRC checked next, and the reset comes last because verification needs the header.
     */
    public final void finishEntry() throws IOException {
        decompressor.pushBackIfNecessary(pushbackStream);
        decompressor.endOfEntryReached(pushbackStream);
        applyDataDescriptor();
        verifyCrc();
        resetEntryState();
        entryEnded = true;
    }

    public final void applyDataDescriptor() throws IOException {
        // The descriptor is read only when the header flags one and the caller did not already
        // supply the values.
        if (currentHeader.isDataDescriptorExists() && !useLocalHeader) {
            // A ZIP64 extra field selects the descriptor layout with 64-bit sizes.
            DataDescriptor descriptor = headerReader.readDataDescriptor(pushbackStream, hasZip64Extra(currentHeader.getExtraDataRecords()));
            currentHeader.setCompressedSize(descriptor.getCompressedSize());
            currentHeader.setUncompressedSize(descriptor.getUncompressedSize());
            currentHeader.setCrc(descriptor.getCrc());
        }
    }

    public final boolean hasZip64Extra(List<ExtraField> rawExtraDataList) {
        if (rawExtraDataList == null) {
            return false;
        }
        for (ExtraField extraField : rawExtraDataList) {
            if (extraField.getHeader() == HeaderSignature.ZIP64_EXTRA_FIELD_SIGNATURE.getValue()) {
                return true;
            }
        }
        return false;
    }

    public final void verifyCrc() throws ZipException {
        // AES version two entries carry no CRC to compare, so the check is skipped for them.
        if (currentHeader.getEncryptionMethod() == EncryptionMethod.AES &&
                currentHeader.getAesExtraDataRecord().getAesVersion().equals(AesVersion.TWO)) {
            return;
        }
        if (currentHeader.getCrc() != crc.getValue()) {
            ZipException.Type type = ZipException.Type.CHECKSUM_MISMATCH;
            // For ZipCrypto entries, a CRC mismatch usually comes from a wrong password, so it is
            // reported as that type.
            if (isStandardEncrypted(currentHeader)) {
                type = ZipException.Type.WRONG_PASSWORD;
            }
            throw new ZipException("Reached end of entry, but crc verification failed for "
                    + currentHeader.getFileName(), type);
        }
    }

    @Override
    public int available() throws IOException {
        ensureOpen();
        // Returns 1 while an entry is open; it is not a byte count.
        return entryEnded ? 0 : 1;
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            if (decompressor != null) {
                decompressor.close();
            }
            closed = true;
        }
    }

    public final void ensureOpen() throws IOException {
        if (closed) {
            throw new IOException("Stream closed");
        }
    }

    public final void drainEntry() throws IOException {
        // Entries with no data and no data descriptor have nothing to skip.
        if ((currentHeader.isDirectory() || currentHeader.getCompressedSize() == 0) && !currentHeader.isDataDescriptorExists()) {
            return;
        }
        if (skipBuffer == null) {
            skipBuffer = new byte[512];
        }
        // Reading to -1 runs finishEntry, so a skipped entry is still CRC-checked and the
        // descriptor is consumed.
        while (read(skipBuffer) != -1) {
        }
        entryEnded = true;
    }

    public final void resetEntryState() {
        // With the header null, read returns -1 until the next getNextEntry.
        currentHeader = null;
        crc.reset();
    }
}
