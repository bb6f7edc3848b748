package stringutil;

/**
 * The text joining helpers of {@link strings.StringUtils}, under this name.
 */
public final class StringUtils extends strings.StringUtils {
}
