package app.config;

/**
 * One item held by a ConfigHolder.
 */
public interface ConfigItem extends ConfigEntry {
}
