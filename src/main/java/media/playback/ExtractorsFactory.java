package media.playback;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.media3.common.util.Assertions;

import common.BundleRestorable;
import common.MediaEntry;

import extractor.Extractor;
import extractor.ExtractorProvider;

import formats.FormatExtractor;

public final class ExtractorsFactory implements ExtractorProvider, BundleRestorable.Creator {
    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{
                new FormatExtractor()
        };
    }

    /**
     * Spans [start, end) of the builder with a new StyleSpan using the given flags.
     */
    public static void applyStyleSpan(int style, SpannableStringBuilder builder, int start, int end, int flags) {
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }

    @Override
    public BundleRestorable fromBundle(Bundle bundle) {
        MediaEntry.Clipping.Builder b = new MediaEntry.Clipping.Builder();
        // Keys are field indexes written in base 36, "0" to "4" here; the writer must use the same
        // keys.
        String FIELD_START_POSITION_MS = Integer.toString(0, 36);
        long start = bundle.getLong(FIELD_START_POSITION_MS, 0);
        // A missing start reads as 0; a negative stored start fails checkArgument.
        Assertions.checkArgument(start >= 0);
        b.startPositionMs = start;
        String FIELD_END_POSITION_MS = Integer.toString(1, 36);
        // Long.MIN_VALUE marks an unset end, so it is the only negative end accepted.
        long end = bundle.getLong(FIELD_END_POSITION_MS, Long.MIN_VALUE);
        Assertions.checkArgument(end == Long.MIN_VALUE || end >= 0);
        b.endPositionMs = end;

        String FIELD_RELATIVE_TO_LIVE_WINDOW = Integer.toString(2, 36);
        // Missing flags default to false.
        b.relativeToLiveWindow = bundle.getBoolean(FIELD_RELATIVE_TO_LIVE_WINDOW, false);
        String FIELD_RELATIVE_TO_DEFAULT_POSITION = Integer.toString(3, 36);
        b.relativeToDefaultPosition = bundle.getBoolean(FIELD_RELATIVE_TO_DEFAULT_POSITION, false);
        String FIELD_STARTS_AT_KEY_FRAME = Integer.toString(4, 36);
        b.startsAtKeyFrame = bundle.getBoolean(FIELD_STARTS_AT_KEY_FRAME, false);

        return new MediaEntry.ClippingProperties(b);
    }
}
