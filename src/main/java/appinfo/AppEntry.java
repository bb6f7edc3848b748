package appinfo;

/**
 * An app in a list, known by its package name.
 */
public class AppEntry {
    public final String packageName;

    public AppEntry(String packageName) {
        this.packageName = packageName;
    }
}
