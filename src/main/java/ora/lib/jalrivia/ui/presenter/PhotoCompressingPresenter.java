/*
 * Hands photo compression to a task on a shared executor and exposes the progress state and
 * counters for the view to poll. The fields are volatile because they can be written off the main
 * thread and read from it. Cancelling sets a flag on a token rather than stopping a thread.
 */
package ora.lib.jalrivia.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import l20.PhotoCompressingPresenterContract;

import b20.PhotoCompressingView;

import e20.CompressPhotosTask;

import im.ThreadHolder;

import y10.ImageCompressor;

import wn.BasePresenter;

public class PhotoCompressingPresenter extends BasePresenter<PhotoCompressingView> implements PhotoCompressingPresenterContract {

    /**
     * A handler bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageCompressor imageCompressor;
    public CancelToken cancelToken;
    /**
     * Volatile, so a read from the UI thread sees the latest write from another thread. The state
     * starts at PREPARING until something changes it.
     */
    public volatile State state = State.PREPARING;
    public volatile int totalCount;
    public volatile int compressedCount;

    public final class CancelToken {
        public volatile boolean cancelled = false;
    }

    @Override
    public final void compressPhotos(long[] photoIds, int totalSize) {
        // The task gets this presenter, the photo ids and the total size, and runs on the shared
        // executor rather than on the caller's thread.
        ThreadHolder.executor.execute(new CompressPhotosTask(this, photoIds, totalSize));
    }

    @Override
    public final void cancelCompress() {
        // With no token this does nothing. Otherwise the flag is set and the reference dropped, so
        // a second call is a no-op.
        if (cancelToken != null) {
            cancelToken.cancelled = true;
            cancelToken = null;
        }
    }

    @Override
    public final void onEnter(PhotoCompressingView view) {
        // The compressor instance is fetched with the context of the view being entered.
        imageCompressor = ImageCompressor.getInstance(view.getContext());
    }

    @Override
    public final State getCurrentState() {
        return state;
    }

    @Override
    public final int getTotalCount() {
        return totalCount;
    }

    @Override
    public final int getCompressedCount() {
        return compressedCount;
    }
}
