// Stand-in for the BidMachine ad process callback.
package io.bidmachine;

import io.bidmachine.core.VisibilitySource;
import io.bidmachine.utils.BMError;

import java.util.Map;

public interface AdProcessCallback {
    void setVisibilitySource(VisibilitySource visibilitySource);
    void processVisibilityTrackerImpression();
    boolean processVisibilityTrackerShown();
    void processStartVisibilityTracker();
    void processLoadSuccess();
    void processLoadFail(BMError error);
    void processShown();
    void processShowFail(BMError error);
    void processClicked();
    void processFillAd();
    void processClosed();
    void processDestroy();
    void processExpired();
    void processFinished();
    void onBrokenCreativeEvent(Map<String, Object> params);
}
