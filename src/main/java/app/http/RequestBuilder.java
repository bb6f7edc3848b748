package app.http;

/**
 * The request a send or receive pipeline works on.
 */
public final class RequestBuilder {
}
