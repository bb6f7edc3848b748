package app.config;

/**
 * An entry of a config that is stored under base-36 field keys.
 */
public interface ConfigEntry {
}
