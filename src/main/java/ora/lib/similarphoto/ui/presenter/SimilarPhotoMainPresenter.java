package ora.lib.similarphoto.ui.presenter;

import im.Logger;

import im.TaskRunner;

import io.bidmachine.s1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import k30.ScanSimilarTask;

import k30.DeleteSimilarTask;

import mr.ScheduledSource;

import m30.SimilarGroup;

import m30.SimilarItem;

import pr.ResultObserver;

import qr.DisposeUtils;

import vr.EventSubject;

import p30.SimilarPhotoPresenter;

import p30.SimilarPhotoView;

import wr.SchedulerPool;

import er.UiSchedulers;

import fr.EventStream;

import or.TaskScheduler;

import com.explorestack.protobuf.e_2;

import wn.BasePresenter;

public class SimilarPhotoMainPresenter extends BasePresenter<SimilarPhotoView> implements SimilarPhotoPresenter {
    public static final Logger logger = Logger.create(SimilarPhotoMainPresenter.class);

    public List<SimilarGroup> items;

    /**
     * The value pushed through resultSubject to the observer.
     */
    public static final class SelectionState {
        public boolean finished = false;
        public ArrayList selectedItems;
    }

    public final EventSubject<SelectionState> resultSubject = new EventSubject<>();
    public ResultObserver subscription;

    public ScanSimilarTask scanTask;
    public DeleteSimilarTask deleteTask;

    public final ScanSimilarTask.Listener scanListener = new ScanSimilarTask.Listener() {

    };

    public final DeleteSimilarTask.Listener deleteListener = new DeleteSimilarTask.Listener() {

    };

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
    public final void startDelete(Set<SimilarItem> selectedItems) {
        SimilarPhotoView view = this.view;
        if (view == null) {
            return;
        }
        deleteTask = new DeleteSimilarTask(view.getContext(), items, selectedItems);
        deleteTask.listener = deleteListener;
        TaskRunner.execute(deleteTask, new Void[0]);
    }

    @Override
    public final void onEnter(SimilarPhotoView view) {
        // The null checks throw at once with the given message, before any subscription is made.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        TaskScheduler scheduler = SchedulerPool.background;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Results are observed on the main thread, so the observer may update the view.
        EventStream stream = new ScheduledSource<>(resultSubject, scheduler).observeOn(UiSchedulers.mainThread());
        ResultObserver observer = new ResultObserver<>(new s1_2(this, 3), new e_2());
        stream.subscribe(observer);
        // Kept so cancelTasks can dispose it. Calling onEnter again replaces the reference without
        // disposing the old one.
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
        // Disposed only while still live. Afterwards nothing pushed into resultSubject reaches
        // this presenter until onEnter subscribes again.
        if(subscription != null && !subscription.isDisposed()) {
            DisposeUtils.dispose(subscription);
            subscription = null;
        }
    }
}
