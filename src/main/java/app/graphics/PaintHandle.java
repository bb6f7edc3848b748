package app.graphics;

/**
 * The paint a ShaderPainter draws with.
 */
public interface PaintHandle {
}
