package app.graphics;

/**
 * A shader made by a ShaderFactory.
 */
public interface ShaderOutput {
}
