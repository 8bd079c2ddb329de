package com.welnoren.file.explorer.common_file.file_operations.exceptions;

/** A cloud storage plugin failed to answer. */
public class ExCloudPluginException extends RuntimeException {
    public ExCloudPluginException() {
        super("Cloud plugin is not available");
    }
}
