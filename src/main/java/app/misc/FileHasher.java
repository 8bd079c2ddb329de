/*
 * Computes one SHA-256 digest over the contents of a list of files and returns it as Base64 text.
 * The files are read in list order through an 8 KB buffer into the same digest, so reordering the
 * list changes the result. An empty list yields the digest of no bytes.
 */
package app.misc;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

public abstract class FileHasher {
    public static String hashFiles(List list) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        Iterator<File> it = ((List<File>) list).iterator();
        while (it.hasNext()) {
            // Each file is opened in turn; on any read failure the stream is closed and the
            // original throwable is rethrown.
            FileInputStream fileInputStream = new FileInputStream(it.next());
            while (true) {
                try {
                    int read = fileInputStream.read(buffer);
                    if (read > 0) {
                        messageDigest.update(buffer, 0, read);
                    }
                    if (read == -1) {
                        break;
                    }
                } catch (Throwable th) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable ignored) {
                    }
                    throw th;
                }
            }
            fileInputStream.close();
        }
        // Flags 11 combine Base64 URL_SAFE, NO_WRAP and NO_PADDING, giving one line that uses '-'
        // and '_' and has no trailing '='.
        return Base64.encodeToString(messageDigest.digest(), 11);
    }
}
