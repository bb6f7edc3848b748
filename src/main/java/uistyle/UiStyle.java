package uistyle;

/**
 * The look of the app's own UI surfaces: a tint color and the app icon.
 */
public final class UiStyle {
    public int color;
    public int iconResId;
}
