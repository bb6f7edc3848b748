package contract;

import model.DownloadInfo;
import mvp.Presenter;

/**
 * What the screen asks of its presenter.
 */
public interface DownloadsPresenter extends Presenter {
    void clearDownloads();

    void removeDownload(DownloadInfo downloadInfo);

    void cancelDownload(DownloadInfo downloadInfo);

    void downloadAgain(DownloadInfo downloadInfo);
}
