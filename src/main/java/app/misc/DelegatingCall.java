/*
 * Abstract gRPC ClientCall that forwards request, cancel and halfClose to whatever call delegate()
 * returns. Subclasses still implement start and sendMessage.
 */
package app.misc;

import io.grpc.ClientCall;

import com.google.common.base.MoreObjects;

public abstract class DelegatingCall<ReqT, RespT> extends ClientCall<ReqT, RespT> {
    public abstract ClientCall<?, ?> delegate();

    @Override
    public void request(int numMessages) {
        delegate().request(numMessages);
    }

    @Override
    public void cancel(String message, Throwable cause) {
        delegate().cancel(message, cause);
    }

    @Override
    public void halfClose() {
        delegate().halfClose();
    }

    @Override
    public String toString() {
        // delegate() is called again here, so the text names the current delegate.
        return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
    }
}
