package b20;

import b20.PhotoCompressingView;
import mvp.Presenter;

/**
 * What the photo compressing screen asks of its presenter.
 */
public interface PhotoCompressingContract extends Presenter {
    void compressPhotos(long[] photoIds, int totalSize);

    void cancelCompress();

    void onEnter(PhotoCompressingView view);
}
