package playback;

import media.MediaTimeline;

/**
 * The timeline of a playlist: the timelines of its items one after another.
 */
public final class PlaylistTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public PlaylistTimeline(MediaTimeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (MediaTimeline timeline : timelines) {
            count += timeline.getWindowCount();
        }
        return count;
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (MediaTimeline timeline : timelines) {
            count += timeline.getPeriodCount();
        }
        return count;
    }

    @Override
    public Period getPeriod(Object uid, Period period) {
        int windowOffset = 0;
        for (MediaTimeline timeline : timelines) {
            Period found = timeline.getPeriod(uid, period);
            if (found != null) {
                found.windowIndex += windowOffset;
                return found;
            }
            windowOffset += timeline.getWindowCount();
        }
        return null;
    }
}
