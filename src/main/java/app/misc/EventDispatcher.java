/*
 * Abstract logging sink: subclasses receive a severity level with either a plain message or a
 * message plus arguments to fill into it.
 */
package app.misc;

public abstract class EventDispatcher {
    public abstract void log(final LogLevel level, final String message);

    public abstract void logFormatted(final LogLevel level, final String message, final Object... args);

    public enum LogLevel {
        DEBUG,
        INFO,
        WARNING,
        ERROR;
    }
}
