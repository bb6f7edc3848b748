/*
 * Drives the WhatsApp scan and clean tasks for a ProgressView. showCompleted starts one scan with
 * the controller from WhatsAppCleanerController.getInstance, and ScanListener passes the scan's
 * result to the view. showResultItem cleans the items of a given scan result. cancelTasks detaches
 * and cancels both tasks and sets their fields to null.
 */
package ora.lib.whatsappcleaner.ui.presenter;

import android.content.Context;

import im.TaskExecutor;

import fenbevex.view.ProgressView;
import fenbevex.view.ResultView;

import cleanermanager.WhatsAppCleanerController;

import cleanermodel.ScanResult;

import cleanertask.WhatsAppCleanTask;
import cleanertask.WhatsAppScanTask;

import com.applovin.impl.sdk.ad.WhatsAppCleanResultListener;

import java.util.ArrayList;

import mvppresenter.BasePresenter;

public class WhatsAppCleanerMainPresenter extends BasePresenter<ProgressView> implements ResultView {

    public WhatsAppScanTask scanTask;
    public WhatsAppCleanTask cleanTask;
    public final ScanListener scanListener = new ScanListener();

    @Override
    public final void showCompleted() {
        ProgressView view = mView;
        if (view == null) {
            return;
        }
        // A stored scan task blocks a new one. Within this class only cancelTasks sets the field
        // to null, so a new scan after a finished one needs cancelTasks first.
        if (scanTask != null) {
            return;
        }
        Context context = view.getContext();
        WhatsAppScanTask task = new WhatsAppScanTask();
        task.controller = WhatsAppCleanerController.getInstance(context);
        scanTask = task;
        task.listener = scanListener;
        TaskExecutor.execute(task, new Void[0]);
    }

    @Override
    public final void showResultItem(ScanResult result) {
        ProgressView view = mView;
        if (view == null) {
            return;
        }
        // Only the result's items list is passed on, together with the application context.
        Context applicationContext = view.getContext().getApplicationContext();
        ArrayList items = result.items;
        WhatsAppCleanTask task = new WhatsAppCleanTask();
        task.context = applicationContext;
        task.files = items;
        cleanTask = task;
        task.listener = new WhatsAppCleanResultListener(this, 6);
        TaskExecutor.execute(task, new Void[0]);
    }

    @Override
    public final void cancelTasks() {
        if (scanTask != null) {
            scanTask.listener = null;
            scanTask.cancel(true);
            scanTask = null;
        }

        if (cleanTask != null) {
            cleanTask.listener = null;
            cleanTask.cancel(true);
            cleanTask = null;
        }
    }

    private class ScanListener extends WhatsAppScanTask.Listener {
        @Override
        public void onScanCompleted(ScanResult result) {
            ProgressView view = mView;
            if (view == null) {
                return;
            }
            // Returns early when the view is gone, so a late result is dropped.
            view.showScanResult(result);
        }
    }
}
