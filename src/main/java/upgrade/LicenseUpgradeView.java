package upgrade;

import licensecontract.LicenseUpgradeBasePresenter;

/**
 * The presenter type of the upgrade pages, {@link LicenseUpgradeBasePresenter} under this name.
 */
public interface LicenseUpgradeView extends LicenseUpgradeBasePresenter {
}
