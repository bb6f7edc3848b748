/*
 * Runs a file scan and a deletion of selected files on background tasks and forwards their start
 * and completion events to the view. The scan takes a file type and a sort type from the caller,
 * and a new scan cancels any scan still held before replacing it. Deletion works only from the
 * selection the caller passes in, and keeps no list of its own. cancelTasks detaches and cancels
 * both tasks and clears the fields.
 */
package ora.lib.elvifen.ui.presenter;

import bx.DeleteFilesTask;

import bx.ScanFilesTask;

import ex.ElviFenPresenter;

import ex.ElviFenView;

import im.Logger;

import im.TaskRunner;

import java.util.HashSet;
import java.util.List;

import ora.lib.elvifen.model.FileInfo;

import wn.BasePresenter;

public class ElviFenMainPresenter extends BasePresenter<ElviFenView> implements ElviFenPresenter {
    public static final Logger logger = Logger.create(ElviFenMainPresenter.class);
    public ScanFilesTask scanTask;
    public DeleteFilesTask deleteTask;

    public final ScanFilesTask.Listener scanListener = new ScanFilesTask.Listener() {
        @Override
        public void onScanStart() {
            view.onScanStarted();
        }

        @Override
        public void onScanComplete(List<FileInfo> files) {
            view.onScanComplete(files);
        }
    };

    public final DeleteFilesTask.Listener deleteListener = new DeleteFilesTask.Listener() {
        @Override
        public void onDeleteStart() {
            // The start of a deletion closes the confirmation dialog, since the user has already
            // confirmed.
            view.dismissConfirmDialog();
        }

        @Override
        public void onDeleteComplete(List<FileInfo> deletedFiles) {
            // The list of deleted files is not passed on; the view only learns that the deletion
            // is done.
            view.onDeleteConfirmed();
        }
    };

    @Override
    public final void startScan(int fileType, int sortType) {
        ElviFenView view = this.view;
        if (view == null) {
            return;
        }
        // A scan still running is detached and cancelled before the new one replaces it.
        if (scanTask != null) {
            scanTask.listener = null;
            scanTask.cancel(true);
        }
        // The file type and sort type are passed unchanged to the task, together with the view's
        // context.
        scanTask = new ScanFilesTask(view.getContext(), fileType, sortType);
        scanTask.listener = scanListener;
        TaskRunner.execute(scanTask, new Void[0]);
    }

    @Override
    public final void deleteFiles(HashSet selectedItems) {
        ElviFenView view = this.view;
        if (view == null) {
            return;
        }
        // Unlike startScan, this does not cancel a delete task already running, so only the newest
        // one stays reachable from cancelTasks.
        deleteTask = new DeleteFilesTask(selectedItems);
        deleteTask.listener = deleteListener;
        TaskRunner.execute(deleteTask, new Void[0]);
    }

    @Override
    public final void cancelTasks() {
        if (scanTask != null) {
            // Clearing the listener before cancel stops late callbacks. Nulling the field makes a
            // second cancelTasks call do nothing.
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
