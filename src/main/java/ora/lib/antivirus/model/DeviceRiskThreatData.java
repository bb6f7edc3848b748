package ora.lib.antivirus.model;

/**
 * A risk the scan found besides the installed apps: an APK file on the storage that matched a
 * virus pattern (path is the file), text left on the clipboard, real-time scan turned off or USB
 * debugging turned on.
 */
public class DeviceRiskThreatData extends RiskThreatData {
    public static final int TYPE_APK_FILE = 1;
    public static final int TYPE_CLIPBOARD = 2;
    public static final int TYPE_REALTIME_OFF = 3;
    public static final int TYPE_USB_DEBUGGING = 4;

    public DeviceRiskThreatData(int type, String path, String title) {
        super(type, path, title, 1);
    }
}
