package app.player;

import app.config.ConfigHolder;

/**
 * The player as its listeners see it.
 */
public interface PlayerApi {

    /** Told when the player's config items change. */
    interface Listener {
        void onConfigChanged(ConfigHolder configHolder);
    }
}
