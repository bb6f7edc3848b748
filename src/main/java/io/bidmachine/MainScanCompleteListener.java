package io.bidmachine;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ora.clean.ui.presenter.MainPresenter;
import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;

import scantask.ScanTask;

/**
 * Listens for the main screen's start scan (target is the MainPresenter) or for the Firebase
 * installation id of the misc info debug screen (target is that activity).
 */
public final class MainScanCompleteListener implements ScanTask.Listener, OnCompleteListener {
    public final Object target;

    public MainScanCompleteListener(Object target) {
        this.target = target;
    }

    @Override
    public void onScanComplete(int added) {
        MainPresenter presenter = (MainPresenter) target;
        // The task is done, so cancelScan has nothing left to stop.
        presenter.scanTask = null;
        MainPresenter.LOG.debug("Start scan added games: " + added);
    }

    @Override
    public void onComplete(Task task) {
        MiscInfoDebugActivity activity = (MiscInfoDebugActivity) target;
        // A failed lookup leaves the row empty.
        if (!task.isSuccessful()) {
            return;
        }
        String id = (String) task.getResult();
        activity.firebaseInstallationId = id;
        activity.firebaseInstallationIdItem.setValue(id);
    }
}
