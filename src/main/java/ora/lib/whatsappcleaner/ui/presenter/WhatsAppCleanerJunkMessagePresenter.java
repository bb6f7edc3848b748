/*
 * Starts junk-message load and clean tasks for an AlbumListView and hands their results to it.
 * Each show method returns without starting anything when no view is attached. Otherwise it stores
 * the new task, wires the matching listener and executes it. The listeners call the view directly,
 * re-reading mView and skipping the call when it is null. cancelTasks clears the listener of each
 * stored task, cancels it and drops it.
 */
package ora.lib.whatsappcleaner.ui.presenter;

import android.content.Context;

import common.Logger;
import im.TaskExecutor;

import fenbevex.view.AlbumListView;
import fenbevex.view.SelectionResultView;

import cleanermanager.WhatsAppCleanerController;

import cleanertask.JunkMessageCleanTask;
import cleanertask.JunkMessageLoadTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mvppresenter.BasePresenter;

public class WhatsAppCleanerJunkMessagePresenter extends BasePresenter<AlbumListView> implements SelectionResultView {

    public static final Logger logger = Logger.create(WhatsAppCleanerJunkMessagePresenter.class);

    /**
     * Latest tasks, or null; the show methods overwrite them and only cancelTasks sets them to
     * null.
     */
    public JunkMessageLoadTask loadTask;
    public JunkMessageCleanTask cleanTask;
    public final LoadListener loadListener = new LoadListener();

    @Override
    public final void showItems(ArrayList folders) {
        AlbumListView view = mView;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        JunkMessageLoadTask task = new JunkMessageLoadTask();
        // The controller is obtained with the application context, not the view's context.
        task.controller = WhatsAppCleanerController.getInstance(context.getApplicationContext());
        task.fileList = folders;
        loadTask = task;
        task.listener = loadListener;
        TaskExecutor.execute(task, new Void[0]);
    }

    @Override
    public final void showSelectionResult(List files, HashSet selected) {
        AlbumListView view = mView;
        if (view == null) {
            return;
        }
        // The clean task receives the full file list plus the selected set.
        cleanTask = new JunkMessageCleanTask(view.getContext(), files, selected);
        cleanTask.listener = cleanListener;
        TaskExecutor.execute(cleanTask, new Void[0]);
    }

    @Override
    public final void cancelTasks() {
        if (cleanTask != null) {
            cleanTask.listener = null;
            cleanTask.cancel(true);
            cleanTask = null;
        }

        if (loadTask != null) {
            loadTask.listener = null;
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    private class LoadListener extends JunkMessageLoadTask.Listener {
        @Override
        public void loadCompleted(ArrayList albums) {
            // Logs before the null check, so completion is recorded even when no view is attached.
            logger.info("loadCompleted");
            AlbumListView view = mView;
            if (view == null) {
                return;
            }
            view.showAlbumList(albums);
        }
    }

    public final CleanListener cleanListener = new CleanListener();

    private class CleanListener extends JunkMessageCleanTask.Listener {
        @Override
        public void onCleanFileCompleted(List deletedFiles) {
            logger.info("clean completed " + deletedFiles);
            AlbumListView view = mView;
            if (view == null) {
                return;
            }
            view.showJunkMessageCleanResult(deletedFiles);
        }
    }
}
