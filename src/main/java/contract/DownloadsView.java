package contract;

import java.io.File;
import java.util.List;

import downloadmodel.DownloadItem;
import model.DownloadGroup;
import mvpview.MvpView;

/**
 * The Secure Browser downloads screen as its presenter sees it.
 */
public interface DownloadsView extends MvpView {
    void onDownloading(String fileName);

    void onDownloadFailed();

    void onFileDownloaded(File file);

    void showDownloads(List<DownloadGroup> downloads);

    void onDownloadRemoved(DownloadItem download);
}
