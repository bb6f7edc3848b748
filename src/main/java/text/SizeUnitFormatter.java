package text;

/**
 * The text joining helpers of {@link strings.StringUtils}, under this name.
 */
public final class SizeUnitFormatter extends strings.StringUtils {
}
