package pipeline;

/**
 * A named step of a phased pipeline.
 */
public final class Phase {
    public final String name;

    public Phase(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Phase('" + name + "')";
    }
}
