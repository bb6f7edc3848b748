package navigation;

import logger.Logger;

/**
 * The tab delegate's logger, under this package's name.
 */
public final class TabDelegate {
    public static final Logger LOGGER = tabs.TabDelegate.LOGGER;
}
