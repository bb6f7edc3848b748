package r40;

/**
 * The toolbar switch of {@link toolbar.ToolbarConfig}, under this package's name.
 */
public final class ToolbarConfig extends toolbar.ToolbarConfig {
}
