package app.core;

import org.json.JSONObject;

/**
 * A JSON object read from the remote config, with the parser that reads paths inside it.
 */
public final class RemoteConfigValue {
    public final JSONObject data;
    public final RemoteConfigValueParser parser = new RemoteConfigValueParser();

    public RemoteConfigValue(JSONObject data) {
        this.data = data;
    }

    public long getLong(long defaultValue, String... path) {
        Object value = parser.getValue(data, path);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value != null) {
            try {
                return Long.parseLong(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
