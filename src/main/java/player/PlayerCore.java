package player;

import androidx.media3.common.text.CueGroup;

/**
 * The player's current state that its listeners read, such as the cues on screen.
 */
public final class PlayerCore {
    public CueGroup currentCues = CueGroup.EMPTY_TIME_ZERO;

    /**
     * Forwards the renderers' events to the listeners of its owning player.
     */
    public static final class AudioRendererListenerHolder {
        public final PlayerCore owner;

        public AudioRendererListenerHolder(PlayerCore owner) {
            this.owner = owner;
        }
    }
}
