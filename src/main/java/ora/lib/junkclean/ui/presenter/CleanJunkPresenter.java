package ora.lib.junkclean.ui.presenter;

import android.content.Context;
import android.os.AsyncTask;

import h00.JunkItemSet;

import junk.clean.CleanJunkTask;

import l00.CleanJunkPresenterContract;
import l00.CleanJunkView;

import mvppresenter.BasePresenter;

/**
 * Cleans the junk items picked on the scan screen on a background task, and keeps how it ended
 * for the screen to show.
 */
public class CleanJunkPresenter extends BasePresenter<CleanJunkView> implements CleanJunkPresenterContract {

    /** The clean task's way back to this presenter. */
    public static final class Callback {
        public final CleanJunkPresenter cleanPresenter;

        public Callback(CleanJunkPresenter cleanPresenter) {
            this.cleanPresenter = cleanPresenter;
        }
    }

    public CleanJunkTask cleanTask;
    public volatile boolean finished;
    public volatile boolean cancelled;
    public long cleanedSize;

    /**
     * Starts cleaning. appCacheToClean and appCacheCleaned are the app cache size picked and the
     * part of it the system already freed before this screen opened.
     */
    @Override
    public void cleanItems(JunkItemSet junkItems, long appCacheToClean, long appCacheCleaned) {
        CleanJunkView view = getView();
        if (view == null) {
            return;
        }
        view.startCleaningAnimation();
        Context context = view.getContext();
        finished = false;
        cancelled = false;
        cleanTask = new CleanJunkTask(context, junkItems, appCacheToClean, appCacheCleaned);
        cleanTask.presenter = new Callback(this);
        cleanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public boolean isCleanFinished() {
        return finished;
    }

    @Override
    public long getCleanedSize() {
        return cleanedSize;
    }

    /** A clean was started and neither finished nor was cancelled. */
    @Override
    public boolean needsCleaning() {
        return cleanTask != null && !finished && !cancelled;
    }

    @Override
    public void cancelTasks() {
        if (cleanTask != null) {
            cleanTask.presenter = null;
            cleanTask.cancel(true);
            cleanTask = null;
        }
    }
}
