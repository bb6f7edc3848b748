package transform;

/**
 * Turns a value into a TransformResult.
 */
public interface Transformer {
    TransformResult transform(Object value);
}
