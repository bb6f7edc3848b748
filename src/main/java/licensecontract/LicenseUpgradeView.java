package licensecontract;

import java.util.ArrayList;

import licenseerror.LicenseErrorCode;
import licenseerror.PriceErrorCode;
import licensemodel.DowngradeType;
import licensemodel.SourceType;
import product.ProductItemGroup;

/** A sale or upgrade page as its presenter drives it. */
public interface LicenseUpgradeView extends mvpview.MvpView {

    void showNetworkError();

    void showPreparingPurchaseDialog();

    void hidePreparingPurchaseDialog();

    void showConfirmingPurchaseDialog();

    void hideConfirmingPurchaseDialog();

    void showRefreshingDialog();

    void hideRefreshingDialog();

    void onLicenseDowngraded(String type, DowngradeType downgradeType);

    void onPurchaseError(int code);

    void onRestoreError(LicenseErrorCode errorCode);

    void onPriceLoadError(PriceErrorCode errorCode);

    void showNoProPurchased();

    void showLicenseUpgraded();

    void showResumeDialog(String sku);

    void showAlreadyPurchased(String account);

    /** The scene purchases of this page are reported under. */
    String getPurchaseScene();

    /** The prices have arrived; pages that show a price placeholder hide it here. */
    default void hideLoadingPrice() {
    }

    default void showUpgraded() {
        showLicenseUpgraded();
    }

    /** Pages with their own loading look show it here. */
    default void showLoading() {
    }

    /** Pages that list the products show them here, with the recommended one marked. */
    default void showProductItems(ArrayList items, ProductItemGroup group) {
    }

    /** Licences of this page come from store purchases unless the page signs in to an account. */
    default SourceType getLicenseSourceType() {
        return SourceType.PLAY;
    }
}
