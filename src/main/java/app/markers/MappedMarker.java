package app.markers;

/**
 * Marks a collection type or iterator that is read-only.
 */
public interface MappedMarker {
}
