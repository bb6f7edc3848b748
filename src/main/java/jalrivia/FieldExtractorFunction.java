/*
 * Maps each AlbumFolder to its key field.
 */
package jalrivia;

import java.util.function.Function;

import album.AlbumFolder;

public final class FieldExtractorFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((AlbumFolder) obj).key;
    }
}
