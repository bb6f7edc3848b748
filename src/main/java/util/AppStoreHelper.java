package util;

/**
 * Groups counts into the ranges the analytics events report, {@link helper.AppStoreHelper}'s.
 */
public final class AppStoreHelper {

    public static String getCountRange(int count) {
        return helper.AppStoreHelper.getRangeLabel(count);
    }
}
