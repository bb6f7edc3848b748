/*
 * Lazy whose value is fixed at construction, so isInitialized is always true. SynchronizedLazy
 * writes itself as this class when serialized.
 */
package app.coroutine;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class SerializedLazy<T> implements Lazy<T>, Serializable {
  public SerializedLazy(T value) {
    this.value = value;
  }
  @Override
  public final T getValue() {
    return value;
  }
  @Override
  public final boolean isInitialized() {
    return true;
  }
  @Override
  @NotNull
  public final String toString() {
    return String.valueOf(value);
  }
  public final T value;
}
