package contract;

import java.util.List;
import ora.lib.videocompress.model.VideoInfo;
import results.VideoCompressItem;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface VideoCompressingViewContract extends MvpView {
    void showLoadingState(int progress, boolean add);

    void showVideoList(List<VideoInfo> list);

    void startCompressing();

    void updateVideoProgress(VideoInfo info, int progress);

    void showVideoResult(VideoInfo videoInfo);

    void showItemResult(VideoCompressItem item);

    void onCompressFinished();

    void showSavingProgressDialog();
}
