/*
 * Every logger overload funnels into one of four helpers, and all of them end in recordEvent. That
 * method stamps the time, level, target, logger name, marker, message, calling thread name,
 * arguments and throwable onto a new LogEvent and appends it to the caller's queue. The overloads
 * always pass a null marker. A throwable is separated from the arguments by position: an explicit
 * Throwable parameter, a Throwable as the second of two arguments, or one found by LogArgs in a
 * varargs array.
 */
package app.misc;

import java.util.Queue;

/**
 * `RecordingLogger` does not print anything: every logging call is turned into a
 * {@link LogEvent} that is added to the queue given to the constructor.
 */
public class RecordingLogger implements Logger {
    /**
     * Queue supplied by the caller; this class only adds to it.
     */
    public Queue<LogEvent> events;
    /**
     * Read from the target once in the constructor and reused for every event.
     */
    public String loggerName;
    public BackendLogger target;

    public RecordingLogger(BackendLogger target, Queue<LogEvent> events) {
        super();
        this.target = target;
        this.loggerName = target.getName();
        this.events = events;
    }

    @Override
    public void trace(String message) {
        this.recordWithThrowable(LogLevel.TRACE, null, message, null);
    }

    @Override
    public void trace(String message, Object arg) {
        this.recordWithArg(LogLevel.TRACE, null, message, arg);
    }

    @Override
    public void trace(String message, Object arg1, Object arg2) {
        this.recordWithTwoArgs(LogLevel.TRACE, null, message, arg1, arg2);
    }

    @Override
    public void trace(String message, Object... args) {
        this.recordWithArgs(LogLevel.TRACE, null, message, args);
    }

    @Override
    public void trace(String message, Throwable error) {
        this.recordWithThrowable(LogLevel.TRACE, null, message, error);
    }

    @Override
    public void debug(String message) {
        this.recordWithThrowable(LogLevel.DEBUG, null, message, null);
    }

    @Override
    public void debug(String message, Object arg) {
        this.recordWithArg(LogLevel.DEBUG, null, message, arg);
    }

    @Override
    public void debug(String message, Object arg1, Object arg2) {
        this.recordWithTwoArgs(LogLevel.DEBUG, null, message, arg1, arg2);
    }

    @Override
    public void debug(String message, Object... args) {
        this.recordWithArgs(LogLevel.DEBUG, null, message, args);
    }

    @Override
    public void debug(String message, Throwable error) {
        this.recordWithThrowable(LogLevel.DEBUG, null, message, error);
    }

    @Override
    public void info(String message) {
        this.recordWithThrowable(LogLevel.INFO, null, message, null);
    }

    @Override
    public void info(String message, Object arg) {
        this.recordWithArg(LogLevel.INFO, null, message, arg);
    }

    @Override
    public void info(String message, Object arg1, Object arg2) {
        this.recordWithTwoArgs(LogLevel.INFO, null, message, arg1, arg2);
    }

    @Override
    public void info(String message, Throwable error) {
        this.recordWithThrowable(LogLevel.INFO, null, message, error);
    }

    @Override
    public void warn(String message) {
        this.recordWithThrowable(LogLevel.WARN, null, message, null);
    }

    @Override
    public void warn(String message, Object arg) {
        this.recordWithArg(LogLevel.WARN, null, message, arg);
    }

    @Override
    public void warn(String message, Object arg1, Object arg2) {
        this.recordWithTwoArgs(LogLevel.WARN, null, message, arg1, arg2);
    }

    @Override
    public void warn(String message, Object... args) {
        this.recordWithArgs(LogLevel.WARN, null, message, args);
    }

    @Override
    public void warn(String message, Throwable error) {
        this.recordWithThrowable(LogLevel.WARN, null, message, error);
    }

    @Override
    public void error(String message) {
        this.recordWithThrowable(LogLevel.ERROR, null, message, null);
    }

    @Override
    public void error(String message, Object arg) {
        this.recordWithArg(LogLevel.ERROR, null, message, arg);
    }

    @Override
    public void error(String message, Throwable error) {
        this.recordWithThrowable(LogLevel.ERROR, null, message, error);
    }

    @Override
    public String getName() {
        return this.loggerName;
    }

    @Override
    public boolean isTraceEnabled() {
        // The trace, debug and warn checks always return true.
        return true;
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    public final void recordEvent(LogLevel level, Marker marker, String message, Object[] args, Throwable error) {
        LogEvent logEvent = new LogEvent();
        // Fields are filled by the setters as written: the current time in milliseconds goes to
        // setDuration, the level to setRequest, the target to setResponse, the logger name to
        // setUrl, the marker to setListener, the message to setName and the thread name to setTag.
        logEvent.setDuration(System.currentTimeMillis());
        logEvent.setRequest(level);
        logEvent.setResponse(this.target);
        logEvent.setUrl(this.loggerName);
        logEvent.setListener(marker);
        logEvent.setName(message);
        logEvent.setTag(Thread.currentThread().getName());
        logEvent.setArguments(args);
        logEvent.setError(error);
        // Queue.add throws IllegalStateException when a capacity-bounded queue is full, and that
        // exception reaches the logging caller.
        this.events.add(logEvent);
    }

    public final void recordWithTwoArgs(LogLevel level, Marker marker, String message, Object arg1, Object arg2) {
        // Only the second argument is tested. warn(msg, id, ex) records arguments [id] with error
        // ex, while a Throwable in first place stays an argument.
        if (arg2 instanceof Throwable) {
            this.recordEvent(level , marker, message, new Object[]{arg1}, (Throwable) arg2);
        } else {
            this.recordEvent(level , marker, message, new Object[]{arg1, arg2}, null);
        }
    }

    public final void recordWithArgs(LogLevel level, Marker marker, String message, Object[] args) {
        // When LogArgs reports a throwable, the stored arguments are the array returned by
        // LogArgs.trimArguments; otherwise the original array is stored.
        Throwable throwable = LogArgs.extractThrowable(args);
        if (throwable != null) {
            this.recordEvent(level , marker, message, LogArgs.trimArguments(args), throwable);
        } else {
            this.recordEvent(level , marker, message, args, null);
        }
    }

    public final void recordWithThrowable(LogLevel level, Marker marker, String message, Throwable error) {
        this.recordEvent(level , marker, message, null, error);
    }

    /**
     * The value named error is stored as the single argument and the event's error stays null,
     * even when that value is a Throwable typed as Object.
     */
    public final void recordWithArg(LogLevel level, Marker marker, String message, Object error) {
        this.recordEvent(level , marker, message, new Object[]{error}, null);
    }
}
