package app.rx;

import flow.FlowSource;

/**
 * The upstream source a DebounceOperator debounces.
 */
public abstract class DebounceInput<T> extends FlowSource<T> {
}
