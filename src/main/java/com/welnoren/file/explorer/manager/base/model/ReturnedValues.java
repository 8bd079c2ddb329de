/*
 * Holds the result of reading a file: either contents with an optional cached file and an
 * encoding, marked SUCCESS, or only a ResultType. getFileContents and getCachedFile return null
 * whenever the ResultType constructor was used.
 */
package com.welnoren.file.explorer.manager.base.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ReturnedValues {
    private final File cachedFile;

    private final ResultType erresultType;

    private final String fileContents;

    private String encoding;

    public ReturnedValues(String fileContents, File cachedFile, String encoding) {
        Intrinsics.checkNotNullParameter(fileContents, "fileContents");
        Intrinsics.checkNotNullParameter(encoding, "encoding");
        // This default is overwritten at the end of the constructor, so the encoding passed in
        // always wins.
        this.encoding = "UTF-16";
        this.fileContents = fileContents;
        this.cachedFile = cachedFile;
        this.erresultType = ResultType.SUCCESS;
        this.encoding = encoding;
    }

    // Bit 4 of the mask selects the default "UTF-16" encoding
    public ReturnedValues(String fileContents, File cachedFile, String encoding, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 gives 5 & 4 = 4 and the encoding "UTF-16", while mask 3 gives 0 and
        // keeps the passed encoding.
        this(fileContents, cachedFile, (mask & 4) != 0 ? "UTF-16" : encoding);
    }

    public ReturnedValues(ResultType resultType) {
        Intrinsics.checkNotNullParameter(resultType, "error");
        // The encoding keeps its "UTF-16" default here even though there are no contents.
        this.encoding = "UTF-16";
        this.erresultType = resultType;
        this.fileContents = null;
        this.cachedFile = null;
    }

    public final File getCachedFile() {
        return this.cachedFile;
    }

    public final String getEncoding() {
        return this.encoding;
    }

    public final ResultType getErresultType() {
        return this.erresultType;
    }

    public final String getFileContents() {
        return this.fileContents;
    }

    public final void setEncoding(String encoding) {
        Intrinsics.checkNotNullParameter(encoding, "<set-?>");
        this.encoding = encoding;
    }
}
