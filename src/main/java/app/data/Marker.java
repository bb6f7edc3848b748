/*
 * Empty interface with no members, annotated StableType; it serves only as a type tag.
 */
package app.data;

import meta.StableType;

@StableType
public interface Marker {
}
