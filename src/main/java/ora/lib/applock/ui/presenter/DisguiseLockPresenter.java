/*
 * Presenter for disguise-lock settings. onStart runs DisguiseLockTask when the
 * is_disguise_lock_inited preference is set, or a one-time init pipeline otherwise.
 * loadDisguiseApps and loadLockStates each build an RxJava chain that works on the computation
 * scheduler and delivers on the main thread. Per-app and all-app changes run on
 * AppExecutors.executor, and the bulk change posts loadLockStates back through the main handler.
 * Each chain's Disposable is kept so a reload replaces the previous one and onStop or onDropView
 * can end it.
 */
package ora.lib.applock.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import callable.LockStateCallable;

import app.lib.listeners.DisguiseLockAdapter;
import app.lib.listeners.SecureBrowserAdapter;

import com.applovin.impl.DisguiseAppsLoadedListener;
import com.facebook.login.DisguiseLockAppsConsumer;
import com.ironsource.rh;

import im.AppExecutors;
import common.Logger;
import im.TaskExecutor;

import contract.DisguiseLockContract;
import contract.DisguiseLockView;

import io.bidmachine.ads.networks.gam_dynamic.n_2;
import io.bidmachine.ads.networks.gam_dynamic.TelsaRaToggleOrDisguiseSetupListener;
import io.bidmachine.media3.exoplayer.analytics.DisguiseLockAppsMapper;

import java.util.Objects;

import lockcore.AppLockManager;

import lockmodel.AppLockStateEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import mvp.BasePresenter;

import mvpview.MvpView;

import presenterjob.DisguiseInitCallable;
import presenterjob.SetLockStateRunnable;

import tasks.DisguiseLockTask;

public class DisguiseLockPresenter extends BasePresenter implements DisguiseLockContract, mvp.DisguiseLockPresenter {
    public static final Logger log;

    static {
        log = Logger.forClass(DisguiseLockPresenter.class);
    }

    /**
     * Listener for DisguiseLockTask, reused across onStart calls while set.
     */
    public DisguiseAppsLoadedListener listener;
    public AppLockManager manager;
    public DisguiseLockTask task;
    public Handler handler;
    /**
     * lockDisposable belongs to loadLockStates, disguiseDisposable to loadDisguiseApps and
     * checkDisposable to the init pipeline in onStart.
     */
    public Disposable lockDisposable;
    public Disposable disguiseDisposable;
    public Disposable checkDisposable;

    @Override
    public final void loadDisguiseApps() {
        // Disposing the running subscription first means a late result from an earlier load no
        // longer reaches its consumer.
        if (disguiseDisposable != null && !disguiseDisposable.isDisposed()) {
            this.disguiseDisposable.dispose();
        }
        final DisguiseLockAdapter sourceCallback = new DisguiseLockAdapter(this);
        final Observable source = Observable.create(sourceCallback);
        final SecureBrowserAdapter mapper = new SecureBrowserAdapter(this);
        final Observable mapped = source.map(mapper);
        final Scheduler scheduler = Schedulers.computation();
        // Fails with a NullPointerException carrying this message if no scheduler is returned,
        // before anything subscribes.
        Objects.requireNonNull(scheduler, "scheduler is null");
        // subscribeOn runs the source and map on the computation scheduler, and observeOn delivers
        // the result on the main thread.
        final Observable observable = mapped.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        final n_2 consumer = new n_2(this);
        final Disposable observer = observable.subscribe(consumer);
        this.disguiseDisposable = observer;
    }

    @Override
    public final void setLockState(final AppLockStateEvent appLockStateEvent) {
        // Runs on the shared executor so the caller is not blocked. The event carries the package
        // name and the locked flag.
        AppExecutors.executor.execute(new SetLockStateRunnable(this, appLockStateEvent));
    }

    @Override
    public final void onDropView() {
        // Ends both list pipelines. The handler line relies on onTakeView having run, since the
        // handler is created there.
        if (lockDisposable != null && !lockDisposable.isDisposed()) {
            this.lockDisposable.dispose();
        }
        if (disguiseDisposable != null && !disguiseDisposable.isDisposed()) {
            this.disguiseDisposable.dispose();
        }
        this.handler.removeCallbacksAndMessages((Object)null);
    }

    @Override
    public final void onStart() {
        final DisguiseLockView disguiseLockView = (DisguiseLockView) this.view;
        if (disguiseLockView == null) {
            return;
        }
        final SharedPreferences sharedPreferences = disguiseLockView.getContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // A missing preference counts as not set up, for example on a first visit, which takes the
        // init path below.
        if (sharedPreferences == null ? false : sharedPreferences.getBoolean("is_disguise_lock_inited", false)) {
            final Context context = disguiseLockView.getContext();
            final DisguiseLockTask disguiseLockTask = new DisguiseLockTask();
            // The task gets the application context and that context's AppLockManager, not the
            // view's context.
            disguiseLockTask.manager = AppLockManager.getInstance(disguiseLockTask.appContext = context.getApplicationContext());
            this.task = disguiseLockTask;
            // Reuses the listener from onTakeView unless onStop cleared it.
            if (this.listener == null) {
                this.listener = new DisguiseAppsLoadedListener(this);
            }
            disguiseLockTask.listener = this.listener;
            TaskExecutor.execute(disguiseLockTask, new Void[0]);
            return;
        }
        // Disguise lock not set up yet: prepare it asynchronously
        final DisguiseInitCallable initCallable = new DisguiseInitCallable(this);
        final Observable source = Observable.fromCallable(initCallable);
        final DisguiseLockAppsMapper mapper = new DisguiseLockAppsMapper(this, 2);
        final Observable mapped = source.map(mapper);
        final Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(scheduler, "scheduler is null");
        final Observable observable = mapped.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        final TelsaRaToggleOrDisguiseSetupListener consumer = new TelsaRaToggleOrDisguiseSetupListener(this);
        final Disposable observer = observable.subscribe(consumer);
        // Kept so onStop can dispose it. onDropView does not touch this one.
        this.checkDisposable = observer;
    }

    @Override
    public final void onStop() {
        // Detaches before cancelling, so a finishing task does not call back into this presenter.
        final DisguiseLockTask task = this.task;
        if (task != null) {
            task.listener = null;
            task.cancel(true);
            this.task = null;
            // listener is created again in onTakeView or onStart.
            this.listener = null;
        }
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            this.checkDisposable.dispose();
        }
    }

    @Override
    public final void selectApp(fw.DisguiseApp app) {
        // Selecting sends true in the event and unselecting sends false. Both go through
        // setLockState.
        setLockState(new AppLockStateEvent(app.packageName, true));
    }

    @Override
    public final void unselectApp(fw.DisguiseApp app) {
        setLockState(new AppLockStateEvent(app.packageName, false));
    }

    /** Disguises every locked app, then reloads the list. */
    @Override
    public final void handlePrimaryAction() {
        AppExecutors.executor.execute(() -> setAllDisguised(true));
    }

    /** Stops disguising every locked app, then reloads the list. */
    @Override
    public final void handleSecondaryAction() {
        AppExecutors.executor.execute(() -> setAllDisguised(false));
    }

    /**
     * Runs on an executor thread. The null where clause updates every row of locked_app, so
     * disguised=true writes 1 to disguise_lock in all rows. It returns early if onTakeView has not
     * yet set the manager. The reload is posted to the main handler so loadLockStates builds its
     * chain on the main thread.
     */
    private void setAllDisguised(boolean disguised) {
        if (manager == null) {
            return;
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("disguise_lock", disguised ? 1 : 0);
        manager.databaseHelper.openHelper.getWritableDatabase().update("locked_app", values, null, null);
        if (handler != null) {
            handler.post(this::loadLockStates);
        }
    }

    @Override
    public final void clearLockState(final AppLockStateEvent appLockStateEvent) {
        // Hands the event to the shared executor, like setLockState.
        AppExecutors.executor.execute(new rh(2, this, appLockStateEvent));
    }

    @Override
    public final void onTakeView(final MvpView mvpView) {
        final DisguiseLockView disguiseLockView = (DisguiseLockView) mvpView;
        this.handler = new Handler(Looper.getMainLooper());
        // Creates the handler, manager and listener the other methods rely on, so this must run
        // before onStart or any action.
        this.manager = AppLockManager.getInstance(disguiseLockView.getContext());
        this.listener = new DisguiseAppsLoadedListener(this);
    }

    @Override
    public final void loadLockStates() {
        // Cancels an unfinished earlier load, so only the latest lock states reach the consumer.
        if (this.lockDisposable != null && !this.lockDisposable.isDisposed()) {
            this.lockDisposable.dispose();
        }
        final LockStateCallable stateCallable = new LockStateCallable(this);
        final Observable source = Observable.fromCallable(stateCallable);
        final com.facebook.login.n_2 mapper = new com.facebook.login.n_2(this);
        final Observable mapped = source.map(mapper);
        final Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(scheduler, "scheduler is null");
        final Observable observable = mapped.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        final DisguiseLockAppsConsumer consumer = new DisguiseLockAppsConsumer(this);
        final Disposable observer = observable.subscribe(consumer);
        this.lockDisposable = observer;
    }
}
