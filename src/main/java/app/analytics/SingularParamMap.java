/*
 * A plain HashMap of String keys to event values that SingularTrackHandler fills for purchase
 * events.
 */
package app.analytics;

import java.util.HashMap;

public final class SingularParamMap extends HashMap<String, Object> {
    public SingularParamMap() {
    }
}
