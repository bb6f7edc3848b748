package sw;

import java.util.Set;

/** What the app manager page asks of its presenter. */
public interface AppManagerPresenterBase extends mvp.PhotoCompressSelectPresenter {
    void loadApps();

    /** Called after the system uninstall screen returns, to refresh the list. */
    void onUninstallResult();

    void backupApps(Set<String> packageNames);

    void backupApp(String packageName);

    void cancelTasks();
}
