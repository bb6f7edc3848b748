package player;

import android.util.SparseBooleanArray;

/**
 * The kinds of player events sent in one round, as a set of event codes.
 */
public final class EventFlags {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public void add(int event) {
        flags.put(event, true);
    }

    public boolean contains(int event) {
        return flags.get(event);
    }

    public int size() {
        return flags.size();
    }
}
