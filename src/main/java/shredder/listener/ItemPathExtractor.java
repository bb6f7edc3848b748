/*
 * Maps each shred item to its path string, as a Function for stream mapping.
 */
package shredder.listener;

import java.util.function.Function;

import shredmodel.ShredItem;

public final class ItemPathExtractor implements Function<ShredItem, String> {
    @Override
    public String apply(ShredItem item) {
        return item.path;
    }
}
