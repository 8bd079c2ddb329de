/*
 * Counts the bytes written to it without keeping them and charges each write to the GraphRequest
 * last passed to setRequest. A ProgressTracker for each request is created on that request's first
 * write and stored in progressMap, while totalBytes sums writes across all requests. Writes made
 * while no request is set are left out of both counts, so setRequest must come before writing.
 */
package app.misc;

import android.os.Handler;

import com.facebook.GraphRequest;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class RequestProgressStream extends OutputStream implements RequestCallback {
    public ProgressTracker currentProgress;
    public GraphRequest currentRequest;
    public final Handler handler;
    public final Map<GraphRequest, ProgressTracker> progressMap;
    public int totalBytes;

    public RequestProgressStream(Handler handler) {
        this.handler = handler;
        this.progressMap = new HashMap();
    }

    @Override
    public void setRequest(GraphRequest request) {
        this.currentRequest = request;
        // Looks up an existing tracker so that returning to an earlier request resumes its count
        // rather than starting a new one; null clears both fields.
        this.currentProgress = request != null ? this.progressMap.get(request) : null;
    }

    public final void addBytes(long bytes) {
        GraphRequest it = this.currentRequest;
        if (it != null) {
            if (this.currentProgress == null) {
                ProgressTracker created = new ProgressTracker(this.handler, it);
                this.progressMap.put(it, created);
                this.currentProgress = created;
            }
            ProgressTracker progress = this.currentProgress;
            if (progress != null) {
                progress.track(bytes);
            }
            this.totalBytes += (int) bytes;
        }
    }

    public final int getTotalBytes() {
        return this.totalBytes;
    }

    public final Map<GraphRequest, ProgressTracker> getProgressMap() {
        return this.progressMap;
    }

    @Override
    public void write(byte[] buffer) {
        NullChecks.checkNotNullParameter(buffer, "buffer");
        addBytes((long) buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        NullChecks.checkNotNullParameter(buffer, "buffer");
        // Only length is counted; offset and the buffer's contents are ignored.
        addBytes((long) length);
    }

    @Override
    public void write(int oneByte) {
        addBytes(1);
    }
}
