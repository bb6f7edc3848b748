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

    /** Opens the downloaded file in an app that shows its type. */
    void openDownload(DownloadInfo downloadInfo);

    /** Copies the downloaded file to the public Download folder. */
    void saveDownload(DownloadInfo downloadInfo);
}
