package sw;

import android.content.Context;

import java.util.List;

import app.key.AppInfoKey;
import mvpview.MvpView;

/** The app manager page as its presenter drives it. */
public interface AppManagerView extends MvpView {
    Context getContext();

    void onAppsLoadingStarted();

    void onAppsLoaded(List<AppInfoKey> apps);

    void onAppsUnloaded();

    /** App sizes have been measured; the lists can show and sort by size. */
    void onAppSizeLoaded();

    void onPermissionGranted();

    void onPermissionDenied();

    void onPermissionRevoked();

    /** Opens the backup progress dialog for appCount apps, identified by dialogId. */
    void showBackupProgress(int appCount, String dialogId);

    void updateBackupProgress(int current, int total);

    void showBackupResult(int successCount, int totalCount, boolean success);

    /** The backup task's name for showBackupProgress(int, String). */
    default void showBackupStarted(int appCount, String dialogId) {
        showBackupProgress(appCount, dialogId);
    }

    /** The backup task's name for updateBackupProgress. */
    default void showBackupProgress(int current, int total) {
        updateBackupProgress(current, total);
    }

    void startUninstall(String packageName);

    void shareText(String text);

    void notifyAppsChanged();
}
