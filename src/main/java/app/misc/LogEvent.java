/*
 * Holds the data of one log entry in public mutable fields, each set through its own setter with
 * no validation. Arrays and objects are stored by reference, so an array passed to setArguments
 * stays shared with the caller.
 */
package app.misc;

public class LogEvent implements LogEntry {
    public long duration;

    public BackendLogger response;
    public Object[] arguments;

    /**
     * Despite its name, this field holds a LogLevel.
     */
    public LogLevel request;

    public LogMarker listener;

    public String url;

    public Throwable error;

    public String tag;

    public String name;

    /**
     * Only response has a getter; the other fields are public and have none.
     */
    public BackendLogger getResponse() {return response;}

    public void setArguments(Object[] arguments) {this.arguments = arguments;}

    public void setRequest(LogLevel request) {this.request = request;}

    public void setResponse(BackendLogger response) {this.response = response;}

    public void setUrl(String url) {this.url = url;}

    public void setListener(LogMarker listener) {this.listener = listener;}

    public void setName(String name) {this.name = name;}

    public void setTag(String tag) {this.tag = tag;}

    public void setError(Throwable error) {this.error = error;}

    public void setDuration(long duration) {this.duration = duration;}

}
