package ads;

import adrevenue.AdRevenueData;
import adtype.AdType;

/**
 * Receives the ad lifecycle events and revenue reports of every scene.
 */
public interface AdListener {
    void click(AdType adType, String scene, String impressionId);

    void close(AdType adType, String scene, String impressionId);

    void noImpression(AdType adType, String scene, String reason);

    void enterScene(AdType adType, String scene);

    void report(AdRevenueData revenueData);
}
