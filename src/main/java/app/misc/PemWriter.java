/*
 * Writes PEM text to a wrapped character stream. writeObject asks the generator for a PemObject,
 * then writes the BEGIN line, any headers, the Base64 body and the END line, in that order. Any
 * failure, checked IOException included, leaves writeObject unchecked through sneakyThrow.
 */
package app.misc;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.Objects;

import org.bouncycastle.util.Strings;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.io.pem.PemHeader;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemObjectGenerator;

public class PemWriter
extends BufferedWriter {
    /**
     * The buffer length fixes the body line width at 64 characters.
     */
    public char[] buf = new char[64];
    public final int nlLength;

    public PemWriter(Writer out) {
        super(out);
        String nl = Strings.lineSeparator();
        // Length of the platform line separator, or 2 if none is reported.
        this.nlLength = nl != null ? nl.length() : 2;
    }

    public void writeObject(PemObjectGenerator objGen) {
        try {
            PemObject obj = objGen.generate();
            this.writeHeader(obj.getType());
            if (!obj.getHeaders().isEmpty()) {
                Iterator iterator = obj.getHeaders().iterator();
                while (iterator.hasNext()) {
                    // Each header entry is written as "name: value" on its own line.
                    PemHeader hdr = (PemHeader) iterator.next();
                    this.write(hdr.getName());
                    this.write(": ");
                    this.write(hdr.getValue());
                    this.newLine();
                }
                // The blank line after the headers is written only when headers exist.
                this.newLine();
            }
            this.writeEncodedLines(obj.getContent());
            this.writeFooter(obj.getType());
        } catch (Throwable thrown) {
            // sneakyThrow throws itself, so this throw only ends the branch.
            throw sneakyThrow(thrown);
        }
    }

    public final void writeEncodedLines(byte[] bytes) throws IOException {
        byte[] e = Base64.encode(bytes);
        // For 100 input bytes, Base64 gives 136 characters, written as lines of 64, 64 and 8.
        for (int i = 0; i < e.length; i += this.buf.length) {
            int index = 0;
            // Stops at the buffer's end or the data's end, so the last line can be shorter.
            while (index != this.buf.length && i + index < e.length) {
                this.buf[index] = (char) e[i + index];
                ++index;
            }
            this.write(this.buf, 0, index);
            this.newLine();
        }
    }

    public final void writeHeader(String type) throws IOException {
        this.write("-----BEGIN " + type + "-----");
        this.newLine();
    }

    public final void writeFooter(String type) throws IOException {
        this.write("-----END " + type + "-----");
        this.newLine();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
