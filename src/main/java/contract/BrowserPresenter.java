package contract;

import android.os.Message;
import model.TabInfo;
import mvp.Presenter;

/**
 * What the screen asks of its presenter.
 */
public interface BrowserPresenter extends Presenter {
    void refreshTabs(String restoreUrl);

    void openTab(long tabId, String originalUrl);

    void createTab(long tabId, String originalUrl, Message resultMsg);

    void closeTab(long tabId);

    void restoreTabInfo(TabInfo tabInfo);

    void startDownload(String url, String contentDisposition, String mimeType, String userAgent);

    boolean handleBackPress();
}
