package io.bidmachine.utils.lazy;

/** A value worked out only when it is first asked for. */
public interface LazyValue {
    Object get();
}
