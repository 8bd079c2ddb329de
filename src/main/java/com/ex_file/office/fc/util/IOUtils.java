package com.ex_file.office.fc.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers of the office engine; the copy is Apache POI's.
 */
public final class IOUtils {
    private IOUtils() {
    }

    /**
     * Copies all of the input to the output; neither stream is closed.
     */
    public static void copy(InputStream inp, OutputStream out) throws IOException {
        org.apache.poi.util.IOUtils.copy(inp, out);
    }
}
