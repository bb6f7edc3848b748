/*
 * No-op AdProcessCallback. Every callback ignores its arguments and does nothing, and
 * processVisibilityTrackerShown reports false, so an instance can be passed wherever this callback
 * is required without reacting to ad-process events.
 */
package io.bidmachine;

import io.bidmachine.core.VisibilitySource;
import io.bidmachine.utils.BMError;

import java.util.Map;

public class j3_2 implements AdProcessCallback {
    
    @Override
    public void setVisibilitySource(VisibilitySource visibilitySource) {

    }

    @Override
    public void processVisibilityTrackerImpression() {

    }

    @Override
    public boolean processVisibilityTrackerShown() {
        // Always reports false, so any decision a caller bases on this result takes the not-shown
        // path.
        return false;
    }

    @Override
    public void processStartVisibilityTracker() {

    }

    @Override
    public void processLoadSuccess() {

    }

    @Override
    public void processLoadFail(BMError error) {

    }

    @Override
    public void processShown() {

    }

    @Override
    public void processShowFail(BMError error) {

    }

    @Override
    public void processClicked() {

    }

    @Override
    public void processFillAd() {

    }

    @Override
    public void processClosed() {

    }

    @Override
    public void processDestroy() {

    }

    @Override
    public void processExpired() {

    }

    @Override
    public void processFinished() {

    }

    @Override
    public void onBrokenCreativeEvent(Map<String, Object> params) {

    }
}
