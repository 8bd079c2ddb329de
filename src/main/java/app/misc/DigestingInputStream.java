/*
 * Wraps an input stream so that every byte actually read is also fed to a Bouncy Castle Digest,
 * letting the caller hash data while consuming it.
 */
package app.misc;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.crypto.Digest;

public class DigestingInputStream extends FilterInputStream {

    public Digest digest;

    public DigestingInputStream(InputStream in, Digest digest) {
        super(in);
        this.digest = digest;
    }

    @Override
    public int read() throws IOException {
        int b = in.read();

        // End of stream (-1) is not hashed.
        if (b >= 0) {
            digest.update((byte)b);
        }

        return b;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        int n = in.read(buf, off, len);
        // Only the n bytes actually returned are hashed, so reads returning -1 or 0 leave the
        // digest unchanged.
        if (n > 0) {
            digest.update(buf, off, n);
        }
        return n;
    }
}
