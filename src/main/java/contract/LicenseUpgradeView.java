package contract;

import licensecontract.LicenseUpgradeBasePresenter;

/**
 * The presenter contract of the sale and upgrade pages.
 */
public interface LicenseUpgradeView extends LicenseUpgradeBasePresenter {
}
