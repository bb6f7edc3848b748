/*
 * Request built from a RequestData builder plus the ClientCall it belongs to. Its final fields
 * serve the getters, while the execution context is read from the call on every request.
 */
package app.http;

import client.ClientCall;

import context.ExecutionContext;

import org.jetbrains.annotations.NotNull;

import protocol.Body;
import protocol.DefaultBody;
import protocol.RequestMethod;
import protocol.RequestUrl;

import util.AttributeStore;

public final class HttpRequestImpl implements HttpRequest {
    @NotNull
    public final ClientCall client;
    @NotNull
    public final RequestMethod method;
    @NotNull
    public final RequestUrl url;
    @NotNull
    public final DefaultBody body;
    @NotNull
    public final AttributeStore attributes;

    /**
     * The builder's body and attribute store are kept as the same objects, so later changes to
     * that store show through getAttributes.
     */
    public HttpRequestImpl(@NotNull ClientCall client, @NotNull RequestData builder) {
        this.client = client;
        method = builder.method;
        url = builder.url;
        body = builder.body;
        attributes = builder.attributes;
    }

    @NotNull
    @Override
    public final RequestMethod getMethod() {
        return method;
    }

    @NotNull
    @Override
    public final RequestUrl getUrl() {
        return url;
    }

    @NotNull
    @Override
    public final Body getBody() {
        return body;
    }

    @NotNull
    @Override
    public final AttributeStore getAttributes() {
        return attributes;
    }

    @NotNull
    @Override
    public final ExecutionContext getCoroutineContext() {
        // Not cached: it reflects whatever context the call reports at the moment of the call.
        return client.getCoroutineContext();
    }
}
