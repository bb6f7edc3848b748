package photoprivacycontract;

import java.util.List;

import app.browser.model.ImageInfoList;
import mvpview.MvpView;

/**
 * The photo privacy page as its presenter drives it: the photos that carry a location, grouped,
 * and the result of removing their locations.
 */
public interface PhotoPrivacyMainView extends MvpView {
    void showPhotos(List<ImageInfoList> groups);

    void showLoading();

    void hideLoading();

    void onRemoveResult(int itemCount, int cleanedCount);
}
