/*
 * Unchecked exception created with no message or cause.
 */
package app.coroutine;

public final class UninitializedLazyException extends RuntimeException {
  public UninitializedLazyException() {
    super();
  }
}
