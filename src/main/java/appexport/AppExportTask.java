package appexport;

/**
 * Exports installed apps as APK files. The application registers its log tag at start.
 */
public final class AppExportTask {
    private AppExportTask() {
    }
}
