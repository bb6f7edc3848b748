/*
 * Runnable whose run always fails, since throw null raises a NullPointerException.
 */
package app.sdk.glue;

public final class ThrowingRunnable implements Runnable {

  @Override
  public final void run() {
    throw null;
  }
}
