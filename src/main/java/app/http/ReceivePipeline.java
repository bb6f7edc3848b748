/*
 * A PhasedPipeline over Object subjects with a RequestBuilder context, whose five phases are
 * registered in the order Before, State, Monitoring, Engine, Receive; debug is fixed at
 * construction.
 */
package app.http;

import org.jetbrains.annotations.NotNull;

import pipeline.Phase;
import pipeline.PhasedPipeline;

public final class ReceivePipeline extends PhasedPipeline<Object, RequestBuilder> {
    public final boolean debug;
    /**
     * The phases are static, so every instance shares them; they are separate objects from
     * SendPipeline's Before and State.
     */
    @NotNull
    public static final Phase BEFORE = new Phase("Before");
    @NotNull
    public static final Phase STATE = new Phase("State");
    @NotNull
    public static final Phase MONITORING = new Phase("Monitoring");
    @NotNull
    public static final Phase ENGINE = new Phase("Engine");
    @NotNull
    public static final Phase RECEIVE = new Phase("Receive");

    public ReceivePipeline(boolean debug) {
        super(new Phase[]{BEFORE, STATE, MONITORING, ENGINE, RECEIVE});
        this.debug = debug;
    }

    @Override
    public final boolean isDebug() {
        return debug;
    }
}
