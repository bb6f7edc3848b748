/*
 * Starts a ScanEmptyFolderTask on TaskExecutor and passes its start event, running count and final
 * folder list straight to the view. cancelPendingCallbacks detaches the callback and cancels the
 * task.
 */
package ora.lib.emptyfolder.ui.presenter;

import emptyfoldercontract.EmptyFolderMainActions;
import emptyfoldercontract.EmptyFolderMainView;

import emptyfoldermodel.EmptyFolderInfo;

import emptyfoldertask.ScanEmptyFolderTask;

import java.util.List;

import mvp.BasePresenter;

import logging.Logger;
import im.TaskExecutor;

public class EmptyFolderMainPresenter extends BasePresenter<EmptyFolderMainView> implements EmptyFolderMainActions
{
    public static final Logger logger = Logger.forClass(EmptyFolderMainPresenter.class);
    public ScanEmptyFolderTask scanTask;
    public final ScanEmptyFolderTask.Callback callback = new ScanEmptyFolderTask.Callback()
    {
        @Override
        public void onScanStart()
        {
            view.onBeforeScan();
        }

        @Override
        public void onFoundCount(int count)
        {
            view.onFoundCount(count);
        }

        @Override
        public void onScanFinished(List<EmptyFolderInfo> emptyFolders)
        {
            view.onScanFinished(emptyFolders);
        }
    };

    @Override
    public final void cancelPendingCallbacks()
    {
        ScanEmptyFolderTask task = scanTask;
        if (task != null)
        {
            // Clearing the callback first leaves a cancelled scan no listener through which to
            // reach the view.
            task.callback = null;
            task.cancel(true);
            this.scanTask = null;
        }
    }

    @Override
    public final void startScan()
    {
        // Without an attached view there is no context to scan with, so nothing starts.
        EmptyFolderMainView view = this.view;
        if (view == null)
        {
            return;
        }
        // Each call creates a new task. The field holds only the latest one, and that is the one
        // cancelPendingCallbacks stops.
        ScanEmptyFolderTask task = new ScanEmptyFolderTask(view.getContext());
        this.scanTask = task;
        task.callback = this.callback;
        TaskExecutor.execute(task);
    }
}
