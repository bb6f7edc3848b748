package contract;

import licensecontract.UpgradeContractPresenter;

/**
 * The presenter contract of the sale and upgrade pages.
 */
public interface LicenseUpgradeView extends UpgradeContractPresenter {
}
