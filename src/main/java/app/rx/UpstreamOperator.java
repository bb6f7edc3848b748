/*
 * Base for operators that wrap one upstream source; a null source fails at construction with
 * "source is null".
 */
package app.rx;

import flow.FlowSource;

import java.util.Objects;

public abstract class UpstreamOperator<T, R> extends FlowSource<R> {

    public final FlowSource<T> source;

    public UpstreamOperator(FlowSource<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }

}
