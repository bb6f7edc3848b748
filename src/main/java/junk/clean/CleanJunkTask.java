/*
 * Deletes a selected set of junk items in the background and reports the freed size to a
 * presenter. doInBackground hands each of five item groups to a DeleteJunkTask on a five-thread
 * pool; all workers add into one AtomicLong, and each checks this task's cancel state through
 * progressCallback. The summed size goes to onPostExecute, which marks the presenter finished,
 * saves a clean record and the last size, and shows it; onCancelled marks the presenter cancelled
 * instead.
 */
package junk.clean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.firebase.perf.metrics.Trace;

import h00.JunkItemSet;

import app.cache.item.CacheItem;

import junkviews.MireRiaView;

import logging.Logger;

import perf.PerfTracer;

import util.CollectionUtils2;

import apphelper.CleanRecordHelper;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import ora.lib.junkclean.ui.presenter.CleanJunkPresenter;
import ora.lib.junkclean.ui.presenter.CleanJunkPresenter.Callback;

import tasks.BaseAsyncTask;

public final class CleanJunkTask extends BaseAsyncTask {

    public static final Logger logger = Logger.forClass(CleanJunkTask.class);

    @SuppressLint("StaticFieldLeak")
    public final Context appContext;

    public final JunkItemSet junkItems;
    /**
     * Added to the result as a starting amount, clamped at zero, only when sizeLimit is positive
     * on API level 30 or later.
     */
    public final long reserveBytes;
    public final long sizeLimit;
    /**
     * Wraps this task so DeleteJunkTask workers can cast its source back and stop between items
     * once the task is cancelled.
     */
    public final ContentLazyHolder progressCallback = new ContentLazyHolder(this);
    /**
     * Set by the caller; while null, neither the result nor a cancel is reported.
     */
    public Callback presenter;

    public CleanJunkTask(Context context, JunkItemSet junkItemSet, long sizeLimit, long reserveBytes) {
        this.appContext = context.getApplicationContext();
        this.junkItems = junkItemSet;
        this.sizeLimit = sizeLimit;
        this.reserveBytes = reserveBytes;
    }

    @Override
    public final void onPostExecute(Object obj) {
        long cleanedSize = (Long) obj;
        Callback p = this.presenter;
        if (p != null) {
            CleanJunkPresenter cleanJunkPresenter = p.cleanPresenter;
            cleanJunkPresenter.finished = true;
            cleanJunkPresenter.cleanedSize = cleanedSize;

            MireRiaView view = (MireRiaView) cleanJunkPresenter.view;
            if (view != null) {
                // A zero result writes no clean record, but the stored last size and the displayed
                // value are still set to 0.
                if (cleanedSize > 0) {
                    CleanRecordHelper.saveCleanRecord(view.getContext(), cleanedSize);
                }

                SharedPreferences sp = view.getContext().getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();
                    if (editor != null) {
                        editor.putLong("last_clean_junk_size", cleanedSize);
                        editor.apply();
                    }
                }

                view.showCleanedSize(cleanedSize);
            }
        }
    }

    @Override
    public final void onCancelled() {
        Callback p = this.presenter;
        if (p != null) {
            CleanJunkPresenter cleanJunkPresenter = p.cleanPresenter;
            cleanJunkPresenter.cancelled = true;

            MireRiaView view = (MireRiaView) cleanJunkPresenter.view;
            if (view != null) {
                view.onCleanCancelled();
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Trace outerTrace = PerfTracer.startTrace("CleanJunk");

        // Both traces use the same name; the inner one is stopped on each path before the outer
        // one.
        Trace innerTrace = PerfTracer.startTrace("CleanJunk");
        long freedSize = 0;

        if (this.sizeLimit > 0L && Build.VERSION.SDK_INT >= 30) {
            // Example: sizeLimit 1 on API 30 with reserveBytes 2048 starts at 2048, and workers
            // freeing 10,000 bytes make the result 12,048; a negative reserveBytes starts at 0.
            freedSize = Math.max(this.reserveBytes, 0L);
        }

        if (this.junkItems == null) {
            innerTrace.stop();
        } else {
            ExecutorService executor = Executors.newFixedThreadPool(5);
            AtomicLong scanResult = new AtomicLong();
            boolean cancelled = false;

            // Groups are keyed 0 to 4; a group that CollectionUtils2 reports empty gets no worker,
            // so fewer than five may run.
            for (int i : new int[]{0, 1, 2, 3, 4}) {
                if (isCancelled()) {
                    cancelled = true;
                    // shutdown stops new submissions but lets workers already started keep
                    // deleting after the result is returned.
                    executor.shutdown();
                    break;
                }

                Set<CacheItem> junkList = this.junkItems.itemsByType.get(i);

                if (!CollectionUtils2.isEmpty(junkList)) {
                    executor.execute(new DeleteJunkTask(this, junkList, scanResult));
                }
            }

            // On cancel the size freed so far is returned without waiting for the workers
            if (!cancelled) {
                executor.shutdown();
                try {
                    // If the 30 minutes pass first, the total is read while workers may still be
                    // adding to it.
                    executor.awaitTermination(30, TimeUnit.MINUTES);
                } catch (InterruptedException e) {
                    logger.error(null, e);
                }
            }
            freedSize = scanResult.get() + freedSize;
            innerTrace.stop();
        }

        outerTrace.stop();

        return freedSize;
    }
}
