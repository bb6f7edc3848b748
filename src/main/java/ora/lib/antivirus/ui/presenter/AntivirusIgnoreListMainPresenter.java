/*
 * Presenter for the ignore-list screen: it loads the ignored apps when a view attaches and reloads
 * them after each add. Both loadIgnoreList and addIgnoreItem build a fresh task, give it the
 * AntivirusManager singleton and one of this presenter's listener fields, and run it through
 * TaskExecutor. The listener callbacks check view for null because the view may detach while a
 * task runs. cancelAllTasks clears each task's listener before cancelling it, so a finished task
 * cannot reach a detached view.
 */
package ora.lib.antivirus.ui.presenter;

import android.content.Context;

import app.antivirus.AntivirusManager;

import cv.IgnoreListAddTask;
import cv.IgnoreListLoadTask;

import scan.model.IgnoredApp;

import hv.AntivirusIgnoreListContract;
import hv.AntivirusIgnoreListView;

import im.Logger;

import java.util.List;
import im.TaskExecutor;

import io.bidmachine.v_2;

import xn.BasePresenter;

public class AntivirusIgnoreListMainPresenter extends BasePresenter<AntivirusIgnoreListView> implements AntivirusIgnoreListContract {
    public static final Logger LOG = Logger.forClass(AntivirusIgnoreListMainPresenter.class);
    /**
     * Task references are kept so that cancelAllTasks can reach them; each load or add replaces
     * the previous one.
     */
    public IgnoreListLoadTask loadIgnoreTask;
    public IgnoreListAddTask addIgnoreTask;
    /**
     * Forwards load progress to the view: showLoading on start, then the loaded list on
     * completion.
     */
    public final IgnoreListLoadTask.Listener loadListener = new IgnoreListLoadTask.Listener() {
        @Override
        public void onLoadStart() {
            if (view != null) {
                view.showLoading();
            }
        }

        @Override
        public void onLoadComplete(List<IgnoredApp> ignoredApps) {
            if (view != null) {
                view.showIgnoreList(ignoredApps);
            }
        }
    };
    /**
     * The list is reloaded whatever the added flag says, so the screen shows what the database
     * holds after every attempt.
     */
    public final IgnoreListAddTask.Listener callback = new IgnoreListAddTask.Listener() {
        @Override
        public void onIgnoreItemAdded(IgnoredApp item, boolean added) {
            loadIgnoreList();
        }
    };

    @Override
    public void onTakeView(mvpview.MvpView view) {
        super.onTakeView(view);
        // Runs after super.onTakeView because loadIgnoreList returns at once while view is null.
        loadIgnoreList();
    }

    @Override
    public void loadIgnoreList() {
        AntivirusIgnoreListView view = this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        this.loadIgnoreTask = new IgnoreListLoadTask();
        this.loadIgnoreTask.antivirusManager = AntivirusManager.getInstance(context);
        this.loadIgnoreTask.showAll = true;
        this.loadIgnoreTask.listener = this.loadListener;
        TaskExecutor.execute(this.loadIgnoreTask, new Void[0]);
    }

    @Override
    public void addIgnoreItem(IgnoredApp ignoredItem) {
        AntivirusIgnoreListView view = this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        this.addIgnoreTask = new IgnoreListAddTask();
        this.addIgnoreTask.antivirusManager = AntivirusManager.getInstance(context);
        this.addIgnoreTask.item = ignoredItem;
        this.addIgnoreTask.listener = this.callback;
        TaskExecutor.execute(this.addIgnoreTask, new Void[0]);
    }

    @Override
    public void cancelAllTasks() {
        IgnoreListLoadTask ignoreListLoadTask = this.loadIgnoreTask;
        if (ignoreListLoadTask != null) {
            // Detaching the listener first stops a late callback from reaching loadListener after
            // cancellation.
            ignoreListLoadTask.listener = null;
            ignoreListLoadTask.cancel(true);
            this.loadIgnoreTask = null;
        }
        IgnoreListAddTask ignoreListAddTask = this.addIgnoreTask;
        if (ignoreListAddTask != null) {
            // Clearing this listener also stops the follow-up reload that callback would start.
            ignoreListAddTask.listener = null;
            ignoreListAddTask.cancel(true);
            this.addIgnoreTask = null;
        }
    }
}
