package app.data;

import java.util.List;

import markers.MappedMarker;

/**
 * Has no body of its own; all list behavior comes from ObjectCollection.
 */
public final class ObjectList extends ObjectCollection implements List<Object>, MappedMarker {
}
