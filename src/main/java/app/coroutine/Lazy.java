/*
 * Value computed on demand; isInitialized reports whether it exists yet.
 */
package app.coroutine;

public interface Lazy<T> {
  boolean isInitialized();
  T getValue();
}
