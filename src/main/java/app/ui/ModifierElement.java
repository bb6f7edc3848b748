package app.ui;

/**
 * One element of a modifier chain.
 */
public interface ModifierElement {
}
