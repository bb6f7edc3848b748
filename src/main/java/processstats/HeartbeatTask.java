package processstats;

import java.util.TimerTask;

/**
 * Records once a minute that the process is still alive.
 */
public final class HeartbeatTask extends TimerTask {
    public final ProcessStatsTracker tracker;

    public HeartbeatTask(ProcessStatsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.tickCount++;
        ProcessStatsTracker.config.setLong(tracker.context, "last_heartbeat_time", System.currentTimeMillis());
    }
}
