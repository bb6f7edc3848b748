package adrevenue;

/**
 * One ad impression's revenue report, as handed from the mediation to the revenue handlers.
 */
public final class AdRevenueData {
    public String mediation;
    public String reportFrom;
    public String adPlatform;
    public String adSource;
    public String adUnitId;
    public String adUnitName;
    public String adFormat;
    public String format;
    public String networkName;
    public String networkPlacementId;
    public String country;
    public String precision;
    public String currency;
    public double revenue;
    public String scene;
    public String impressionId;

    @Override
    public String toString() {
        return "AdRevenueData{mediation=" + mediation + ", adSource=" + adSource + ", adUnitId=" + adUnitId
                + ", format=" + format + ", revenue=" + revenue + ", currency=" + currency + ", scene=" + scene
                + ", impressionId=" + impressionId + "}";
    }
}
