package networktrafficcontract;

import java.util.List;

import networktrafficmodel.TrafficRecord;
import networktrafficmodel.TrafficSummary;
import util.Pair2;

/**
 * The network traffic presenter: measures the traffic of a period and keeps the last result.
 */
public interface TrafficPresenterApi extends mvp.PhotoCompressSelectPresenter {

    /**
     * Measures the traffic of the task type's period, up to the given time.
     */
    void startScan(int taskType, long value);

    /**
     * Loads the traffic of the period chosen on the segment control.
     */
    void loadTraffic(int taskType, long value);

    /**
     * The records per time slot and the per-app summary of the last measurement, or null.
     */
    Pair2<List<TrafficRecord>, TrafficSummary> getResult();
}
