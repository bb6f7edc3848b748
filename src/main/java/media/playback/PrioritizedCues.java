package media.playback;

import androidx.media3.common.text.Cue;

/** Caption cues, each with the priority that orders it among the cues shown together. */
public final class PrioritizedCues {

    private PrioritizedCues() {
    }

    /** One cue and its priority; a higher priority is shown first. */
    public static final class Entry {
        public final Cue cue;

        public final int priority;

        public Entry(Cue cue, int priority) {
            this.cue = cue;
            this.priority = priority;
        }
    }
}
