package app.http;

import protocol.DefaultBody;
import protocol.RequestMethod;
import protocol.RequestUrl;

import util.AttributeStore;

/**
 * The parts of a finished request: method, url, body and attributes.
 */
public final class RequestData {
    public final RequestMethod method;
    public final RequestUrl url;
    public final DefaultBody body;
    public final AttributeStore attributes;

    public RequestData(RequestMethod method, RequestUrl url, DefaultBody body, AttributeStore attributes) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.attributes = attributes;
    }
}
