/*
 * A FileProvider2 that resolves no file: resolveFile returns null and onFileRequest never calls
 * back.
 */
package app.misc;

import java.io.File;

/**
 * Empty file provider.
 *
 */
public class EmptyFileProvider implements FileProvider2 {

    @Override
    public File resolveFile(FileItem fileItem) {
        return null;
    }

    @Override
    public void onFileRequest(FileItem fileItem, Callback callback) {
        // do nothing
    }
}
