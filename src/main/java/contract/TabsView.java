package contract;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import java.io.File;
import java.util.ArrayList;
import model.TabInfo;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface TabsView extends MvpView {
    void onLoadIntentUrl();

    void updateTabs(ArrayList<TabInfo> tabs, long currentTabId, Message msgFromParentWebView);

    /** The tabs again, under this name. */
    default void showTabs(ArrayList<TabInfo> tabs, long currentTabId, Message msgFromParentWebView) {
        updateTabs(tabs, currentTabId, msgFromParentWebView);
    }

    void showNewTabOpenedMessage(TabInfo tab);

    void openManageTabs();

    void closeTab(long tabId);

    void showNewTabAnimation(long tabId, String url, Message msgFromParentWebView);

    void showFileDownloaded(File file);

    void showDownloadingToast(String fileName);

    void showDownloadFailedToast();

    void showDownloadConfirmDialog(String url, String mimeType, String contentDisposition, String referrer);

    void openEditUrl(String url);

    void openBookmarks();

    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void showWebElementOptions(long fromTabId, String url, String imgUrl, String text, String currentUrlFromWebView);

    void showExitConfirmDialog();

    void openAppConfirmed(Intent intent, String packageName, boolean isPackageStored);
}
