package rm;

import im.Logger;

/** The log tag of the app diary's exact-alarm scheduling. */
public final class AlarmLogs {
    public static final Logger LOG = Logger.create(AlarmLogs.class);

    private AlarmLogs() {
    }
}
