/*
 * Final SdkException subclass that adds no behavior; its message constructor can still queue a
 * report.
 */
package app.sdk.glue;

public final class SdkSimpleException extends SdkException {

    public static final long serialVersionUID = 1L;

    public SdkSimpleException() {
        super();
    }

    public SdkSimpleException(String message) {
        super(message);
    }
}
