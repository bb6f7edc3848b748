package jalrivia;

import java.util.function.Function;

import photocompressmodel.CompressEntry;

/**
 * Maps a CompressEntry to its key; any other input throws ClassCastException.
 */
public final class FieldExtractorFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((CompressEntry) obj).key;
    }
}
