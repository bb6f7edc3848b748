package contract;

import android.graphics.Bitmap;
import mvp.Presenter;

/**
 * What the screen asks of its presenter.
 */
public interface TabPresenter extends Presenter {
    void unregisterZoomListener();

    void onTabAttached(String clickedUrl);

    void closeTab(long tabId);

    void toggleBlockedUrl(String url);

    boolean isBlocked(String url);

    void updateTabTitle(long tabId, String title);

    void updateTabUrl(long tabId, String url);

    void onTextZoomChanged(int textZoom);

    void updateHistory(String title, String url);

    void checkBookmark(String checkUrl, String changedTitle);

    void saveHistory(String originalUrl, String title);

    void saveThumbnail(long tabId, Bitmap bitmap);
}
