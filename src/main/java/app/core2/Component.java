package app.core2;

/**
 * The shared component that ComponentHolder creates once.
 */
public final class Component {
}
