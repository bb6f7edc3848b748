package app.core;

import org.json.JSONObject;

/**
 * Pairs how a value is taken out of a config entry with which entries are kept.
 */
public final class ValueListReader {
    public final Extractor extractor;
    public final ItemFilter.Callback filter;

    public ValueListReader(Extractor extractor, ItemFilter.Callback filter) {
        this.extractor = extractor;
        this.filter = filter;
    }

    public interface Extractor {
        Object extract(JSONObject jsonObject);
    }
}
