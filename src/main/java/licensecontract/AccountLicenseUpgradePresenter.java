package licensecontract;

/** Presenter of upgrade pages whose licences are tied to a signed-in account. */
public interface AccountLicenseUpgradePresenter extends LicenseUpgradeBasePresenter {

    /** The account purchases are made and restored for; null signs out. */
    void setAccount(String account);
}
