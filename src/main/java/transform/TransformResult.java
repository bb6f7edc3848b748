package transform;

/**
 * The value a Transformer made.
 */
public final class TransformResult {
    public final Object value;

    public TransformResult(Object value) {
        this.value = value;
    }
}
