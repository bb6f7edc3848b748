package contract;

import mvp.Presenter;

/**
 * What the Secure Browser main screen asks of its presenter.
 */
public interface TabsPresenter extends Presenter {
    void openUrl(String url);

    void closeTab(long tabId);

    void downloadFile(String url, String mimeType, String contentDisposition, String referrer);

    boolean handleBackPressed();
}
