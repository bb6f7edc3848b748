package gamehelper;

import logging.Logger;

/** The game assistant's log. */
public final class GameAssistantHelper {

    public static final Logger LOG = Logger.forClass(GameAssistantHelper.class);

    private GameAssistantHelper() {
    }
}
