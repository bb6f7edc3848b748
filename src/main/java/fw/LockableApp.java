package fw;

import java.util.Objects;

import lockmodel.AppEntry;

/** An installed app the user may lock. */
public class LockableApp extends AppEntry {

    public LockableApp(String packageName, String appName) {
        super(packageName, appName);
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
