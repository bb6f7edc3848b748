package tasks;

import java.util.ArrayList;
import java.util.List;

import app.browser.model.ImageInfoList;
import ora.lib.photoprivacy.ui.presenter.PhotoPrivacyMainPresenter;
import photoprivacycontract.PhotoPrivacyMainView;

/**
 * Loads the photos that carry a location off the main thread, groups them by month and hands the
 * groups to the attached view on the presenter's main-thread handler.
 */
public final class RefreshPhotosTask implements Runnable {
    public final PhotoPrivacyMainPresenter presenter;
    public final int type;

    public RefreshPhotosTask(PhotoPrivacyMainPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void run() {
        PhotoPrivacyMainPresenter p = presenter;
        ArrayList photos = p.model == null ? new ArrayList() : p.model.loadPhotosWithLocation();
        ArrayList grouped = PhotoPrivacyMainPresenter.groupByMonth(photos);
        final List<ImageInfoList> groups = grouped == null ? new ArrayList<>() : grouped;
        p.handler.post(() -> {
            Object v = p.view;
            if (v instanceof PhotoPrivacyMainView) {
                PhotoPrivacyMainView view = (PhotoPrivacyMainView) v;
                view.hideLoading();
                view.showPhotos(groups);
            }
        });
    }
}
