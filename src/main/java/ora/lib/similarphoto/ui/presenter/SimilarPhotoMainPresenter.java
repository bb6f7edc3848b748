/*
 * Finds groups of similar photos, deletes the user's chosen items, and keeps the current groups in
 * items so that the view can be refilled without another scan. Scan and delete each run as a task
 * whose listener forwards progress to the view, and the listener skips a view that is no longer
 * attached. items is set when a scan finishes and replaced by the remaining groups after each
 * deletion. Selection states pushed into resultSubject are debounced and delivered on the main
 * thread through the subscription made in onEnter. cancelTasks detaches both tasks and disposes
 * that subscription.
 */
package ora.lib.similarphoto.ui.presenter;

import im.Logger;

import im.TaskRunner;

import io.bidmachine.ToolbarStartCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import k30.ScanSimilarTask;

import k30.DeleteSimilarTask;

import photo.recyclebin.PhotoGroup;

import photo.recyclebin.RecycleBinPhotoItem;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.subjects.PublishSubject;

import p30.SimilarPhotoPresenter;

import p30.SimilarPhotoView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.Scheduler;

import com.explorestack.protobuf.SimilarPhotoErrorLogger;

import wn.BasePresenter;

public class SimilarPhotoMainPresenter extends BasePresenter<SimilarPhotoView> implements SimilarPhotoPresenter {
    public static final Logger logger = Logger.create(SimilarPhotoMainPresenter.class);

    /**
     * Null until the first scan finishes. startDelete passes it to the delete task as it stands.
     */
    public List<PhotoGroup> items;

    /**
     * A selection snapshot that is pushed through resultSubject to the debounced consumer.
     */
    public static final class SelectionState {
        public boolean finished = false;
        public ArrayList selectedItems;
    }

    /**
     * A PublishSubject holds no value, so a state emitted before onEnter subscribes is lost.
     */
    public final PublishSubject<SelectionState> resultSubject = PublishSubject.create();
    public Disposable subscription;

    public ScanSimilarTask scanTask;
    public DeleteSimilarTask deleteTask;

    public final ScanSimilarTask.Listener scanListener = new ScanSimilarTask.Listener() {
        @Override
        public void onScanStarted() {
            if (view != null) {
                view.onScanStarted();
            }
        }

        @Override
        public void onScanProgress(int scanned, int total) {
            // A total of zero is skipped, so the view never receives progress for an empty scan.
            // The view takes the total first and then the scanned count, which is the reverse of
            // this callback's order.
            if (view != null && total > 0) {
                view.onScanProgress(total, scanned);
            }
        }

        @Override
        public void onScanFinished(long totalSize, List<PhotoGroup> groups) {
            // The groups are stored even when no view is attached, so a later loadSimilarPhotos
            // can show them without scanning again.
            items = groups;
            if (view != null) {
                view.onScanStopped();
                view.onFindComplete(totalSize, groups);
            }
        }
    };

    public final DeleteSimilarTask.Listener deleteListener = new DeleteSimilarTask.Listener() {
        @Override
        public void onDeleteStarted(int count, String taskId) {
            if (view != null) {
                view.showCleanProgressDialog(count, taskId);
            }
        }

        @Override
        public void onDeleteProgress(int processed) {
            if (view != null) {
                view.updateDeleteProgress(processed);
            }
        }

        @Override
        public void onDeleteFinished(int deletedCount, long deletedSize, ArrayList<PhotoGroup> remainingGroups) {
            // Replacing items with the remaining groups means the next delete or reload sees only
            // what was not deleted.
            items = remainingGroups;
            if (view != null) {
                view.onCleanFinished(deletedCount, deletedSize, remainingGroups);
            }
        }
    };

    @Override
    public final void loadSimilarPhotos() {
        // A re-created presenter holds no groups yet, so it finds them again.
        if (items == null) {
            startScan();
        } else if (view != null) {
            view.onPhotosLoaded(items);
        }
    }

    @Override
    public final void startScan() {
        SimilarPhotoView view = this.view;
        if (view == null) {
            return;
        }
        scanTask = new ScanSimilarTask(view.getContext());
        scanTask.listener = scanListener;
        TaskRunner.execute(scanTask, new Void[0]);
    }

    @Override
    public final void startDelete(Set<RecycleBinPhotoItem> selectedItems) {
        SimilarPhotoView view = this.view;
        if (view == null) {
            return;
        }
        // The groups and the selection are given to the task together, so the task can find each
        // selected item within its group.
        deleteTask = new DeleteSimilarTask(view.getContext(), items, selectedItems);
        deleteTask.listener = deleteListener;
        TaskRunner.execute(deleteTask, new Void[0]);
    }

    @Override
    public final void onEnter(SimilarPhotoView view) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Debouncing keeps only the last state after 2000 ms with no new emission. For example,
        // states emitted at 0, 500 and 900 ms give a single delivery of the third state at about
        // 2900 ms, on the main thread.
        Observable stream = resultSubject.debounce(2000L, unit, scheduler).observeOn(AndroidSchedulers.mainThread());
        // The second consumer receives any error from the stream. An error ends an RxJava
        // subscription, so later states would not be delivered.
        Disposable observer = stream.subscribe(new ToolbarStartCallback(this, 3), new SimilarPhotoErrorLogger());
        // Each onEnter makes a new subscription and replaces this field, so entering again after
        // cancelTasks rebuilds the stream.
        subscription = observer;
    }

    @Override
    public final void cancelTasks() {
        if (scanTask != null) {
            scanTask.listener = null;
            scanTask.cancel(true);
            scanTask = null;
        }
        if (deleteTask != null) {
            deleteTask.listener = null;
            deleteTask.cancel(true);
            deleteTask = null;
        }
        // Disposing also drops any state still waiting out its debounce window, so nothing reaches
        // the view afterwards.
        if(subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }
}
