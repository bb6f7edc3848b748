/*
 * Walks external storage in the background, deleting each folder tree that holds no files, and
 * reports the count to a developer view through presenter; a cancel reports the task id instead.
 * deleteEmptyFolders recurses depth first, so children are removed before their parent is tried.
 */
package junk.clean;

import android.os.Environment;

import logging.Logger;

import java.io.File;

import junkviews.EmptyFolderView;

import tasks.BaseAsyncTask;

import ora.lib.junkclean.ui.presenter.JunkCleanDeveloperPresenter.ViewHolder;

public final class EmptyFolderCleaner extends BaseAsyncTask {

    public static final Logger logger = Logger.forClass(EmptyFolderCleaner.class);
    /**
     * Reset at the start of each run; counts folders found empty, including any whose delete
     * fails.
     */
    public int deletedCount = 0;
    public ViewHolder presenter;

    @Override
    public final void onCancelled() {
        ViewHolder v = this.presenter;
        if (v != null) {
            EmptyFolderView view = (EmptyFolderView) v.developerPresenter.view;
            if (view != null) {
                view.showCancelled(this.taskId);
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        this.deletedCount = 0;
        deleteEmptyFolders(Environment.getExternalStorageDirectory());
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        ViewHolder v = this.presenter;
        if (v != null) {
            int deleted = this.deletedCount;
            EmptyFolderView view = (EmptyFolderView) v.developerPresenter.view;
            if (view != null) {
                view.showDeletedFolderCount(deleted);
            }
        }
    }

    /**
     * Example: A holding an empty folder B and a folder C with one file deletes B, keeps C and A,
     * and adds 1. The return value reports emptiness, not whether the delete worked, so the parent
     * of a folder that could not be deleted is still tried.
     */
    public final boolean deleteEmptyFolders(File file) {
        File[] children = file.listFiles();
        // A folder that cannot be listed is not treated as empty
        if (children == null) {
            return false;
        }
        boolean allChildrenEmpty = true;
        for (File child : children) {
            if (child.isFile() || !deleteEmptyFolders(child)) {
                allChildrenEmpty = false;
            }
        }
        if (allChildrenEmpty) {
            this.deletedCount++;
            String msg = "Empty folder: " + file.getAbsolutePath();
            logger.info(msg);
            if (!file.delete()) {
                String errMsg = "Fail to delete file, " + file.getAbsolutePath();
                logger.error(errMsg, null);
            }
        }
        return allChildrenEmpty;
    }
}
