package textutil;

/**
 * The text joining helpers of {@link strings.StringUtils}, under this name.
 */
public final class StringConcat extends strings.StringUtils {
}
