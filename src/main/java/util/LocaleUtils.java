package util;

/**
 * The app locale helpers of {@link utils.LocaleUtils}, under this package's name.
 */
public final class LocaleUtils extends utils.LocaleUtils {
}
