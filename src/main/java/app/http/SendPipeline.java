/*
 * A PhasedPipeline over Object subjects with a RequestBuilder context, registering five phases in
 * the order Before, State, Transform, Render, Send; the debug flag is set once and returned by
 * isDebug.
 */
package app.http;

import org.jetbrains.annotations.NotNull;

import pipeline.Phase;
import pipeline.PhasedPipeline;

public final class SendPipeline extends PhasedPipeline<Object, RequestBuilder> {
    public final boolean debug;
    /**
     * The phases are static and shared by every instance, and they are separate objects from
     * ReceivePipeline's phases of the same name.
     */
    @NotNull
    public static final Phase BEFORE = new Phase("Before");
    @NotNull
    public static final Phase STATE = new Phase("State");
    @NotNull
    public static final Phase TRANSFORM = new Phase("Transform");
    @NotNull
    public static final Phase RENDER = new Phase("Render");
    @NotNull
    public static final Phase SEND = new Phase("Send");

    public SendPipeline(boolean debug) {
        super(new Phase[]{BEFORE, STATE, TRANSFORM, RENDER, SEND});
        this.debug = debug;
    }

    @Override
    public final boolean isDebug() {
        return debug;
    }
}
