package pipeline;

import java.util.Arrays;
import java.util.List;

/**
 * A pipeline that works on a subject in a context, in the order of its phases.
 */
public abstract class PhasedPipeline<TSubject, TContext> {
    public final List<Phase> phases;

    protected PhasedPipeline(Phase[] phases) {
        this.phases = Arrays.asList(phases);
    }

    public abstract boolean isDebug();
}
