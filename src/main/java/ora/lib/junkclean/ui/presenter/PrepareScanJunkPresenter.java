package ora.lib.junkclean.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import access.AccessPermissionHelper;

import app.dispatch2.MultiTaskRunnable;

import contract.IPrepareScanJunkPresenter;
import contract.IPrepareScanJunkView;

import logging.Logger;

import model.JunkFinderEntry;

import mvppresenter.BasePresenter;

/**
 * Prepares a junk scan: checks file access, builds the finder entry off the main thread, and hands
 * it to the screen. If building takes longer than the limit, the screen goes on with what exists.
 */
public class PrepareScanJunkPresenter extends BasePresenter<IPrepareScanJunkView> implements IPrepareScanJunkPresenter {
    public static final Logger logger = Logger.forClass(PrepareScanJunkPresenter.class);
    public static final long PREPARE_TIMEOUT_MS = 10000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Future<?> scanTask;
    public JunkFinderEntry junkFinderEntry;
    private final Runnable timeoutRunnable = new MultiTaskRunnable(this, 4);
    private boolean delivered;

    @Override
    public void startPrepareScan() {
        IPrepareScanJunkView view = getView();
        if (view == null) {
            return;
        }
        Context context = view.getContext().getApplicationContext();
        if (!AccessPermissionHelper.hasAllFilesAccess(context)) {
            view.onPermissionDenied();
            return;
        }
        delivered = false;
        scanTask = executor.submit(() -> {
            JunkFinderEntry entry = new JunkFinderEntry(context);
            handler.post(() -> {
                junkFinderEntry = entry;
                onPrepared();
            });
        });
        handler.postDelayed(timeoutRunnable, PREPARE_TIMEOUT_MS);
    }

    private void onPrepared() {
        handler.removeCallbacks(timeoutRunnable);
        deliver();
    }

    /** The preparation ran out of time and was cancelled; the scan goes on with a new entry. */
    public void onScanCancelled() {
        logger.warn("Prepare scan timeout", null);
        IPrepareScanJunkView view = getView();
        if (junkFinderEntry == null && view != null) {
            junkFinderEntry = new JunkFinderEntry(view.getContext().getApplicationContext());
        }
        deliver();
    }

    private void deliver() {
        IPrepareScanJunkView view = getView();
        if (view == null || delivered) {
            return;
        }
        delivered = true;
        view.startJunkScan(junkFinderEntry);
    }

    @Override
    public JunkFinderEntry getJunkFinderEntry() {
        return junkFinderEntry;
    }

    @Override
    public void cancelTasks() {
        handler.removeCallbacksAndMessages(null);
        if (scanTask != null) {
            scanTask.cancel(true);
            scanTask = null;
        }
        executor.shutdownNow();
    }
}
