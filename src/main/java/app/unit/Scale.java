package app.unit;

/**
 * The density of the screen and the scale of fonts on it.
 */
public interface Scale {
}
