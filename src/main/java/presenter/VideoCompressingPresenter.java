package presenter;

import java.util.List;

/**
 * Presenter of the video compressing screen, as its result buttons see it.
 */
public interface VideoCompressingPresenter extends mvp.PhotoCompressSelectPresenter {

    /**
     * Replaces the originals with the compressed results when replace is true, else saves the
     * results as new videos.
     */
    void processSelected(List items, boolean replace);
}
