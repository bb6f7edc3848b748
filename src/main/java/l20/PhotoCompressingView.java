package l20;

import android.content.Context;

/** The photo compressing screen as the compression reports to it. */
public interface PhotoCompressingView extends b20.PhotoCompressingView {
    @Override
    Context getContext();

    void onCompressStarted(int imageCount);

    void onProgressChanged(int totalImages, int progress);

    void onCompressionFinished(int totalImages, int compressedImages, long totalOriginalSize, long totalCompressedSize);
}
