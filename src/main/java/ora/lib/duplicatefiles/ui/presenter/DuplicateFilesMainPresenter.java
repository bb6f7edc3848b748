/*
 * Runs a duplicate-file scan and a later deletion on background tasks and reports each result to
 * the attached view. startScan builds the scan task and its scanner, and the scan listener stores
 * the groups found in duplicateGroups. deleteFiles hands those stored groups and the user's
 * selection to the delete task, so a scan must finish before a delete has groups to work on.
 * cancelTasks detaches both listeners and cancels whichever tasks are still held.
 */
package ora.lib.duplicatefiles.ui.presenter;

import cz.DuplicateFilesPresenter;

import cz.DuplicateFilesView;

import im.Logger;

import im.TaskRunner;

import java.util.HashSet;
import java.util.List;

import yy.DeleteDuplicatesTask;

import yy.ScanDuplicatesTask;

import models.DuplicateGroup;

import xy.DuplicateScanner;

import yy.ScanCallback;

import wn.BasePresenter;

public class DuplicateFilesMainPresenter extends BasePresenter<DuplicateFilesView> implements DuplicateFilesPresenter {
    public static final Logger logger = Logger.create(DuplicateFilesMainPresenter.class);

    public ScanDuplicatesTask scanTask;
    public DeleteDuplicatesTask deleteTask;

    public List<DuplicateGroup> duplicateGroups;

    public final ScanDuplicatesTask.Listener scanListener = new ScanDuplicatesTask.Listener() {
        @Override
        public void onScanFinished(List<DuplicateGroup> groups) {
            // The groups are kept so that deleteFiles can pass them to the delete task.
            duplicateGroups = groups;
            view.showDuplicateGroups(groups);
        }
    };

    public final DeleteDuplicatesTask.Listener deleteListener = new DeleteDuplicatesTask.Listener() {
        @Override
        public void onDeleteFinished(List<DuplicateGroup> groupsLeft, long freedSize) {
            view.showDeleteResult(groupsLeft, freedSize);
        }
    };

    @Override
    public final void startScan() {
        DuplicateFilesView view = this.view;
        if (view == null) {
            return;
        }
        // Starting a scan replaces the field without cancelling an earlier task, so cancelTasks
        // reaches only the newest one.
        scanTask = new ScanDuplicatesTask();
        (scanTask.scanner = new DuplicateScanner(view.getContext())).callback = new ScanCallback(scanTask);
        scanTask.listener = scanListener;
        TaskRunner.execute(scanTask, new Void[0]);
    }

    @Override
    public final void deleteFiles(HashSet selectedItems) {
        DuplicateFilesView view = this.view;
        if (view == null) {
            return;
        }
        deleteTask = new DeleteDuplicatesTask(0);
        // If no scan has finished yet, this is still null when it is handed to the task.
        deleteTask.groups = duplicateGroups;
        deleteTask.selectedItems = selectedItems;
        deleteTask.listener = deleteListener;
        TaskRunner.execute(deleteTask, new Void[0]);

    }

    @Override
    public final void cancelTasks() {
        if (scanTask != null) {
            // The listener is cleared before cancelling, so a task that finishes anyway cannot
            // call into a view that has gone.
            scanTask.listener = null;
            scanTask.cancel(true);
            scanTask = null;
        }
        if (deleteTask != null) {
            deleteTask.listener = null;
            deleteTask.cancel(true);
            deleteTask = null;
        }
    }
}
