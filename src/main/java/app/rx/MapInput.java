package app.rx;

import flow.FlowSource;

/**
 * The upstream source a MapOperator maps.
 */
public abstract class MapInput<T> extends FlowSource<T> {
}
