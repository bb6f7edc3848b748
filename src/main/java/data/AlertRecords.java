package data;

/** Records of break-in alerts: someone failed to unlock a locked app and was photographed. */
public final class AlertRecords {

    private AlertRecords() {
    }

    /** One break-in alert. */
    public static class AlertItem {
        public long id;
        public long time;
        public String photoPath;
        public int lockType;
        public String lockCode;
        public String packageName;
    }
}
