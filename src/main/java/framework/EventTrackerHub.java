package framework;

import logging.Logger;

/** Shared holder of the event tracker the application installs once at start. */
public class EventTrackerHub {

    public static final Logger logger = Logger.forClass(EventTrackerHub.class);

    private static final EventTrackerHub INSTANCE = new EventTrackerHub();

    public Object tracker;

    public static EventTrackerHub getInstance() {
        return INSTANCE;
    }
}
