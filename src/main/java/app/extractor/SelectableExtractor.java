/*
 * Picks one extractor when constructed and forwards every Extractor call to it, so the choice made
 * from the flags holds for the instance's whole life.
 */
package app.extractor;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

/* Delegates to a single-sample extractor for the 0xFFD8 (65496) signature
when flag bit 1 is set, otherwise to the default extractor. */
public final class SelectableExtractor implements Extractor {

    public final Extractor delegate;

    public SelectableExtractor(int flags) {
        // Only the lowest bit of flags is tested; other bits have no effect.
        if ((flags & 1) != 0) {
            // Under the media3 SingleSampleExtractor parameters, input is sniffed for the 2-byte
            // signature 65496 and then emitted as one sample of MIME type image/jpeg.
            delegate = new SingleSampleExtractor(65496, 2, "image/jpeg");
        } else {
            delegate = new androidx.media3.extractor.jpeg.JpegExtractor();
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }
}
