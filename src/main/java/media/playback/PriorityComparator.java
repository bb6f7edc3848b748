package media.playback;

import java.util.Comparator;

// Orders entries by descending priority.
public final class PriorityComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped so higher priority sorts first.
        return Integer.compare(((PrioritizedCues.Entry) second).priority, ((PrioritizedCues.Entry) first).priority);
    }
}
