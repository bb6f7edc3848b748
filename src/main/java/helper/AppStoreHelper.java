package helper;

import logging.Logger;

/** App store helpers under this name, and the count ranges events report. */
public final class AppStoreHelper {

    public static final Logger logger = uy.AppStoreHelper.logger;

    private AppStoreHelper() {
    }

    public static uy.AppStoreHelper getInstance() {
        return uy.AppStoreHelper.getInstance();
    }

    /** The range an item count falls in, as event parameters report it. */
    public static String getRangeLabel(int count) {
        if (count <= 0) {
            return "0";
        } else if (count <= 10) {
            return "1-10";
        } else if (count <= 50) {
            return "11-50";
        } else if (count <= 100) {
            return "51-100";
        } else if (count <= 500) {
            return "101-500";
        } else if (count <= 1000) {
            return "501-1000";
        }
        return ">1000";
    }
}
