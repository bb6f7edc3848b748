package contract;

import java.util.List;
import ora.lib.videocompress.model.VideoInfo;
import mvp.Presenter;

/**
 * What the video compressing screen asks of its presenter.
 */
public interface VideoCompressingPresenterContract extends Presenter, presenter.VideoCompressingPresenter {
    void loadVideos(List<VideoInfo> videos);

    void startCompress();

    void compressVideo(VideoInfo videoInfo, int compressLevel);

    void cancelCompression();
}
