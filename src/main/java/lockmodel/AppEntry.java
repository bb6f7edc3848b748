package lockmodel;

/** An installed app as the app lock lists it. */
public class AppEntry {

    public final String packageName;
    public String appName;

    public AppEntry(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }
}
