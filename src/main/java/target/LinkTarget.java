package target;

/**
 * Where a link in the app's texts leads.
 */
public final class LinkTarget {
}
