package licensecontract;

/** An upgrade page whose licences are tied to a signed-in account. */
public interface AccountLicenseUpgradeView extends mvp.PhotoCompressSelectPresenter {

    /** Tells the user the product was already bought with the given account. */
    void showAlreadyPurchased(String account);
}
