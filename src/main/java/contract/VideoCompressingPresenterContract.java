package contract;

import java.util.List;
import ora.lib.videocompress.model.VideoInfo;
import mvp.Presenter;

/**
 * What the video compressing screen asks of its presenter.
 */
public interface VideoCompressingPresenterContract extends Presenter, presenter.VideoCompressingPresenter {
    /** Loads the videos of the given media ids and shows them. */
    void loadVideos(List ids);

    void startCompress();

    void compressVideo(VideoInfo videoInfo, int compressLevel);

    void cancelCompression();
}
