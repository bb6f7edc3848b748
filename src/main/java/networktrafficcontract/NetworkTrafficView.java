package networktrafficcontract;

import java.util.List;

import mvpview.MvpView;
import networktrafficmodel.TrafficRecord;
import networktrafficmodel.TrafficSummary;
import util.Pair2;

/**
 * The network traffic page as its presenter drives it.
 */
public interface NetworkTrafficView extends MvpView {
    void onScanStart();

    void showScanResult(Pair2<List<TrafficRecord>, TrafficSummary> result);
}
