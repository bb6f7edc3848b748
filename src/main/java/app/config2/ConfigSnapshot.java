/*
 * Immutable pairing of an integer state with a primary and a secondary item list; the lists are
 * stored as passed, not copied.
 */
package app.config2;

import java.util.ArrayList;

public final class ConfigSnapshot {

    public final int state;

    public final ArrayList primaryItems;

    public final ArrayList secondaryItems;

    public ConfigSnapshot(int state, ArrayList primaryItems, ArrayList secondaryItems) {
        this.state = state;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
    }
}
