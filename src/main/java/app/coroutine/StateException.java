package app.coroutine;

/**
 * Unchecked exception carrying only a message; callers need not declare it.
 */
public final class StateException extends RuntimeException {
  public StateException(String errorMsg) {
    super(errorMsg);
  }
}
