package v8;

/** The ad unit ids and loading switches the ad manager was configured with. */
public class AdsConfig {
    public boolean backgroundLoadingEnabled;
    public String interstitialUnitId;
    public String nativeUnitId;
    public String appOpenUnitId;
    public String bannerUnitId;
}
