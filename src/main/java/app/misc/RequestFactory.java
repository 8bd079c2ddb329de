/*
 * Builds outgoing requests: a fresh request comes from the transport, the optional interceptor
 * adjusts it, and then the method, URL and content given by the caller are applied.
 */
package app.misc;

public final class RequestFactory {
    public final RequestTransport clientFactory;
    public final RequestInterceptor interceptor;

    public RequestFactory(final RequestTransport clientFactory, final RequestInterceptor interceptor) {
        this.clientFactory = clientFactory;
        this.interceptor = interceptor;
    }

    public OutgoingRequest get(final RequestUrl url) {
        return this.create("GET", url, null);
    }

    public OutgoingRequest create(final String verb, final RequestUrl url, final RequestContent content) {
        final OutgoingRequest request = this.clientFactory.buildRequest();
        final RequestInterceptor interceptor = this.interceptor;
        if (interceptor != null) {
            // The interceptor runs before the caller's values are set, so the verb always
            // overrides any method it sets, while a URL or content it sets survives when the
            // matching argument is null.
            interceptor.intercept(request);
        }
        request.setMethod(verb);
        if (url != null) {
            request.setUrl(url);
        }
        if (content != null) {
            request.setContent(content);
        }
        return request;
    }

    public final RequestInterceptor getInterceptor() {
        return this.interceptor;
    }

    public final RequestTransport getClientFactory() {
        return this.clientFactory;
    }
}
