package licensecontract;

import product.ProductItem;

/** Presenter of the one-offer sale pages. */
public interface UpgradeContractPresenter extends LicenseUpgradeBasePresenter {

    void purchase(ProductItem item);
}
