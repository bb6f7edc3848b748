/*
 * A plain HashMap of String keys to event values that FirebaseTrackHandler fills for purchase
 * events.
 */
package app.analytics;

import java.util.HashMap;

public final class FirebaseParamMap extends HashMap<String, Object> {
    public FirebaseParamMap() {
    }
}
