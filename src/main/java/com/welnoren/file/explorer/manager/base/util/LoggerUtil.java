/*
 * Sends messages to Timber at debug or error level. Each message is prefixed by the static class
 * name, method name and line number that getMethodNames copies from a stack trace.
 */
package com.welnoren.file.explorer.manager.base.util;

import timber.log.Timber;

public final class LoggerUtil {
    private static String mClassName;
    private static String mMethodName;
    private static int mLineNumber;
    public static final LoggerUtil INSTANCE = new LoggerUtil();

    static {
        mClassName = "";
        mMethodName = "";
    }

    private LoggerUtil() {
        super();
    }

    private final String createLog(String log) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        buffer.append(mMethodName);
        buffer.append(":");
        buffer.append(mLineNumber);
        buffer.append("]");
        buffer.append(log);
        String string = buffer.toString();
        return string;
    }

    public static final void d(String message) {
        Timber.Forest.d(mClassName + INSTANCE.createLog(message));
    }

    public static final void e(String message) {
        Timber.Forest.e(mClassName + INSTANCE.createLog(message));
    }

    /**
     * Reads only element 1 of the array, so it needs at least two entries. The values stay in
     * shared static fields until the next call.
     */
    private final void getMethodNames(StackTraceElement[] sElements) {
        String fullFileName = sElements[1].getFileName();
        mClassName = fullFileName;
        String methodName = sElements[1].getMethodName();
        mMethodName = methodName;
        mLineNumber = sElements[1].getLineNumber();
    }
}
