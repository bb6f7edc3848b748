/*
 * Receives speed-test result samples through onResult and a completion signal through onFinish.
 */
package app.speedtest;

import speedmodel.SpeedSample;

public interface SpeedTestCallback {
    public void onResult(SpeedSample sample);

    public void onFinish();
}
