/*
 * Unchecked exception created with no message or cause, so getMessage is null.
 */
package app.coroutine;

public final class CancelledException extends RuntimeException {
  public CancelledException() {
    super();
  }
}
