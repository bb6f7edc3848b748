package l20;

import b20.PhotoCompressingContract;

/** What the photo compressing screen asks of its presenter, and the state it restores from. */
public interface PhotoCompressingPresenterContract extends PhotoCompressingContract {

    /** Where the compression stands; the screen restores itself by the ordinal. */
    enum State {
        PREPARING,
        COMPRESSING,
        FINISHED
    }

    /** Compresses the photos of the given media ids at the given JPEG quality. */
    default void startCompress(long[] photoIds, int quality) {
        compressPhotos(photoIds, quality);
    }

    State getCurrentState();

    int getTotalCount();

    int getCompressedCount();
}
