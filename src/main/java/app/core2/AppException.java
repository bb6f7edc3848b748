/*
 * Checked exception that carries only a message, with no cause.
 */
package app.core2;

public final class AppException extends Exception {
  public AppException(String errorMsg) {
    super(errorMsg);
  }
}
