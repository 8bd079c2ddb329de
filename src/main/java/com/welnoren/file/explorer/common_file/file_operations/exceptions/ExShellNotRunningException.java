package com.welnoren.file.explorer.common_file.file_operations.exceptions;

/**
 * The root shell could not be started, so a root operation did not run.
 */
public class ExShellNotRunningException extends Exception {
    public ExShellNotRunningException() {
        super("Root shell is not running");
    }

    public ExShellNotRunningException(Throwable cause) {
        super("Root shell is not running", cause);
    }
}
