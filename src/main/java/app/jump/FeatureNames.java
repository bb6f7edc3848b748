/*
 * Maps numeric feature ids to string feature names and holds a lazily created shared instance.
 */
package app.jump;

public final class FeatureNames {

    public static volatile FeatureNames instance;

    public static String getFeatureName(int featureId) {
        // Ids 3, 4, 6, 7 and 9 through 16 have names, so 13 returns secure_browser. Ids 5 and 8,
        // and any other id including negatives, give Unknown.
        switch (featureId) {
            case 3:
                return "junk_clean";
            case 4:
                return "antivirus";
            case 5:
            case 8:
            default:
                return "Unknown";
            case 6:
                return "wifi_security";
            case 7:
                return "network_traffic";
            case 9:
                return "battery_info";
            case 10:
                return "recent_apps";
            case 11:
                return "photo_compress";
            case 12:
                return "video_compress";
            case 13:
                return "secure_browser";
            case 14:
                return "swipe_clean";
            case 15:
                return "file_shredder";
            case 16:
                return "photo_privacy";
        }
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads that both saw null
     * from creating two.
     */
    public static FeatureNames getInstance() {
        if (instance == null) {
            synchronized (FeatureNames.class) {
                if (instance == null) {
                    instance = new FeatureNames();
                }
            }
        }
        return instance;
    }
}
