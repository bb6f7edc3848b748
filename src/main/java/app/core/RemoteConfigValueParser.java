package app.core;

import org.json.JSONObject;

/**
 * Walks a path of names through nested JSON objects and converts the text found there.
 */
public final class RemoteConfigValueParser {
    public final Converter converter = new Converter();

    /**
     * The value at the end of the path, or null when some name on the way is missing.
     */
    public Object getValue(Object data, String[] path) {
        Object current = data;
        for (String name : path) {
            if (!(current instanceof JSONObject)) {
                return null;
            }
            current = ((JSONObject) current).opt(name);
        }
        return current == JSONObject.NULL ? null : current;
    }

    public static final class Converter {

        public boolean parseBoolean(String text, boolean defaultValue) {
            if ("true".equalsIgnoreCase(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text)) {
                return false;
            }
            return defaultValue;
        }
    }
}
