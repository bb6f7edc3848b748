package ora.lib.appmanager.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import appbackup.ApkBackupHelper;
import appbackup.AppBackupManagerView;

import com.moloco.sdk.internal.unity_bridge.internal.UiDispatchRunnable;

import im.AppExecutors;

import mvppresenter.BasePresenter;

/**
 * Lists the backed-up APK files, newest first.
 */
public class AppBackupManagerPresenter extends BasePresenter<AppBackupManagerView> {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onStart() {
        loadBackups();
    }

    public void loadBackups() {
        AppExecutors.executor.execute(() -> {
            File[] files = new File(ApkBackupHelper.getBackupDirPath()).listFiles((dir, name) -> name.endsWith(".apk"));
            ArrayList<File> list = new ArrayList<>();
            if (files != null) {
                list.addAll(Arrays.asList(files));
                list.sort(Comparator.comparingLong(File::lastModified).reversed());
            }
            handler.post(new UiDispatchRunnable(3, this, list));
        });
    }

    @Override
    public void cancelTasks() {
        handler.removeCallbacksAndMessages(null);
    }
}
