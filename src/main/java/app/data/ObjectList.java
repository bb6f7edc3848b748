/*
 * Declares no members of its own; its List behavior comes from ObjectCollection or interface
 * defaults.
 */
package app.data;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ObjectList extends ObjectCollection implements List<Object>, KMappedMarker {
}
