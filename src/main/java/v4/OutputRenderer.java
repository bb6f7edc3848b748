package v4;

/**
 * Renders output values through its holder's state.
 */
public class OutputRenderer {
    public final Holder state = new Holder();

    /** Ties a source to the renderer that owns it. */
    public static final class Binding implements Output.Source {
        public final OutputRenderer owner;

        public Binding(OutputRenderer owner) {
            this.owner = owner;
        }
    }
}
