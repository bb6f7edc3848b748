package networktrafficmodel;

import java.util.ArrayList;

import trafficmodel.AppTrafficInfo;

/**
 * The traffic of each app over the chosen period.
 */
public final class TrafficSummary {
    public final ArrayList<AppTrafficInfo> apps = new ArrayList<>();
}
