package licensecontract;

/** Presenter of the sale and upgrade pages: loads the products on offer and restores purchases. */
public interface LicenseUpgradeBasePresenter extends mvp.PhotoCompressSelectPresenter {

    /** Loads the products the JSON sku config lists; useCache lets already loaded details be reused. */
    void loadSkus(String skuConfigJson, boolean useCache);

    void restorePurchases();
}
