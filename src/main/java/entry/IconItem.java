package entry;

/** An item shown with an app icon on a coloured panel. */
public interface IconItem {
}
