package fw;

import java.util.Objects;

/** An installed app the user may lock. */
public class LockableApp {

    public final String packageName;
    public final String appName;

    public LockableApp(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LockableApp && Objects.equals(((LockableApp) o).packageName, packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }
}
