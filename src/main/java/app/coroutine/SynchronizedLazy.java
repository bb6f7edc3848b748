/*
 * Lock-free lazy value. Field b holds UninitializedMarker until getValue runs the initializer and
 * installs its result with a compare-and-set. Threads that race may each run the initializer, but
 * all of them get the first installed value.
 */
package app.coroutine;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import functions.NullaryFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
  // Updates the field "b" by name
  public static final AtomicReferenceFieldUpdater<SynchronizedLazy<?>, Object> updater;
  @Nullable
  public volatile NullaryFunction<? extends T> initializer;
  @Nullable
  public volatile Object b;
  /**
   * Serialization forces the value and writes a SerializedLazy in its place.
   */
  private final Object writeReplace() {
    return new SerializedLazy<>(getValue());
  }
  @Override
  public final T getValue() {
    Object value = this.b;
    UninitializedMarker marker = UninitializedMarker.INSTANCE;
    if (value != marker) {
      return (T) value;
    }
    NullaryFunction<? extends T> initializer = this.initializer;
    if (initializer != null) {
      T computed = initializer.invoke();
      AtomicReferenceFieldUpdater updater = SynchronizedLazy.updater;

      do {
        if (updater.compareAndSet(this, marker, computed)) {
          // Dropping the initializer after a successful install lets it be collected; a later
          // caller that finds it null just reads b.
          this.initializer = null;
          return computed;
        }
      } while (updater.get(this) == marker);
    }
    // Reached when the initializer is already gone or another thread installed first; b then holds
    // the winning value.
    return (T) this.b;
  }
  @Override
  public final boolean isInitialized() {
    return b != UninitializedMarker.INSTANCE;
  }
  @Override
  @NotNull
  public final String toString() {
    String text;
    // toString never triggers computation.
    if (isInitialized()) {
      text = String.valueOf(getValue());
    } else {
      text = "Lazy value not initialized yet.";
    }
    return text;
  }
  // Not meant to be called; always throws
  public SynchronizedLazy() {
    throw null;
  }
  public SynchronizedLazy(int i) {}
  static {
    updater = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class,
        Object.class, "b");
  }
}
