package ora.lib.applock.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import callable.LockStateCallable;

import app.lib.listeners.DisguiseLockAdapter;
import app.lib.listeners.SecureBrowserAdapter;

import com.applovin.impl.te_2;
import com.facebook.login.o_2;
import com.ironsource.rh;

import im.AppExecutors;
import common.Logger;
import im.TaskExecutor;

import contract.DisguiseLockContract;
import contract.DisguiseLockView;

import io.bidmachine.ads.networks.gam_dynamic.n_2;
import io.bidmachine.ads.networks.gam_dynamic.t_2;
import io.bidmachine.media3.exoplayer.analytics.i0_2;

import java.util.Objects;

import lockcore.AppLockManager;

import lockmodel.AppLockStateEvent;

import mr.e_2;

import mvp.BasePresenter;

import mvpview.MvpView;

import or.b_2;
import or.f_2;

import pr.d_2;

import presenterjob.DisguiseInitCallable;
import presenterjob.SetLockStateRunnable;

import tasks.DisguiseLockTask;

/**
 * Holds three separate subscriptions: lock states, disguise apps and the setup check. Each is
 * disposed on its own before being replaced.
 */
public class DisguiseLockPresenter extends BasePresenter implements DisguiseLockContract {
    public static final Logger log;

    static {
        log = Logger.forClass(DisguiseLockPresenter.class);
    }

    public te_2 listener;
    public AppLockManager manager;
    public DisguiseLockTask task;
    public Handler handler;
    public e_2 lockDisposable;
    public e_2 disguiseDisposable;
    public e_2 checkDisposable;

    @Override
    public final void loadDisguiseApps() {
        // Dispose a still-active earlier load so two loads never both deliver to the view.
        if (disguiseDisposable != null && !disguiseDisposable.d()) {
            kr.a_2.b(this.disguiseDisposable);
        }
        final DisguiseLockAdapter sourceCallback = new DisguiseLockAdapter(this);
        final b_2 source = new b_2<>(sourceCallback);
        final SecureBrowserAdapter mapper = new SecureBrowserAdapter(this);
        final f_2 mapped = new f_2<>(source, mapper);
        final d_2 scheduler = xr.a_2.b;
        Objects.requireNonNull(scheduler, "scheduler is null");
        final gr.c_2 observable = new or.i_2<>(mapped, scheduler).d(fr.a_2.a());
        final n_2 consumer = new n_2(this);
        final e_2 observer = new e_2<>(consumer, lr.a_2.d, lr.a_2.b);
        observable.a(observer);
        // Kept so the next call or onDropView can dispose it.
        this.disguiseDisposable = observer;
    }

    @Override
    public final void setLockState(final AppLockStateEvent appLockStateEvent) {
        AppExecutors.executor.execute(new SetLockStateRunnable(this, appLockStateEvent));
    }

    @Override
    public final void onDropView() {
        // The setup check subscription is disposed in onStop, not here.
        if (lockDisposable != null && !lockDisposable.d()) {
            kr.a_2.b(this.lockDisposable);
        }
        if (disguiseDisposable != null && !disguiseDisposable.d()) {
            kr.a_2.b(this.disguiseDisposable);
        }
        // handler is created in onTakeView. Removing all callbacks keeps queued work from touching
        // the dropped view.
        this.handler.removeCallbacksAndMessages((Object)null);
    }

    @Override
    public final void onStart() {
        final DisguiseLockView disguiseLockView = (DisguiseLockView) this.view;
        if (disguiseLockView == null) {
            return;
        }
        final SharedPreferences sharedPreferences = disguiseLockView.getContext().getSharedPreferences("app_lock", 0);
        // Missing preferences count as not set up, so setup is prepared instead.
        if (sharedPreferences == null ? false : sharedPreferences.getBoolean("is_disguise_lock_inited", false)) {
            final Context context = disguiseLockView.getContext();
            final DisguiseLockTask disguiseLockTask = new DisguiseLockTask();
            // The task gets the application context. Keeping the reference lets onStop cancel it.
            disguiseLockTask.manager = AppLockManager.getInstance(disguiseLockTask.appContext = context.getApplicationContext());
            this.task = disguiseLockTask;
            disguiseLockTask.listener = this.listener;
            TaskExecutor.execute(disguiseLockTask, new Void[0]);
            return;
        }
        // Disguise lock not set up yet: prepare it asynchronously
        final DisguiseInitCallable initCallable = new DisguiseInitCallable(this);
        final b_2 source = new b_2<>(initCallable);
        final i0_2 mapper = new i0_2(this, 2);
        final f_2 mapped = new f_2<>(source, mapper);
        final d_2 scheduler = xr.a_2.b;
        Objects.requireNonNull(scheduler, "scheduler is null");
        final gr.c_2 observable = new or.i_2<>(mapped, scheduler).d(fr.a_2.a());
        final t_2 consumer = new t_2(this);
        final lr.a_2.e_2 errorHandler = lr.a_2.d;
        final lr.a_2.b_2 completeAction = lr.a_2.b;
        final e_2 observer = new e_2<>(consumer, errorHandler, completeAction);
        observable.a(observer);
        this.checkDisposable = observer;
    }

    @Override
    public final void onStop() {
        final DisguiseLockTask task = this.task;
        if (task != null) {
            task.listener = null;
            task.cancel(true);
            this.task = null;
            // listener is created again only in onTakeView.
            this.listener = null;
        }
        if (checkDisposable != null && !checkDisposable.d()) {
            kr.a_2.b(this.checkDisposable);
        }
    }

    @Override
    public final void clearLockState(final AppLockStateEvent appLockStateEvent) {
        AppExecutors.executor.execute(new rh(2, this, appLockStateEvent));
    }

    @Override
    public final void onTakeView(final MvpView mvpView) {
        final DisguiseLockView disguiseLockView = (DisguiseLockView) mvpView;
        this.handler = new Handler(Looper.getMainLooper());
        this.manager = AppLockManager.getInstance(disguiseLockView.getContext());
        this.listener = new te_2(this);
    }

    @Override
    public final void loadLockStates() {
        // Same rule as loadDisguiseApps: an active earlier lock-state load is disposed before a
        // new one starts.
        if (this.lockDisposable != null && !this.lockDisposable.d()) {
            kr.a_2.b(this.lockDisposable);
        }
        final LockStateCallable stateCallable = new LockStateCallable(this);
        final b_2 source = new b_2<>(stateCallable);
        final com.facebook.login.n_2 mapper = new com.facebook.login.n_2(this);
        final f_2 mapped = new f_2<>(source, mapper);
        final d_2 scheduler = xr.a_2.b;
        Objects.requireNonNull(scheduler, "scheduler is null");
        final gr.c_2 observable = new or.i_2<>(mapped, scheduler).d(fr.a_2.a());
        final o_2 consumer = new o_2(this);
        final e_2 observer = new e_2<>(consumer, lr.a_2.d, lr.a_2.b);
        observable.a(observer);
        // Kept so onDropView or the next call can dispose it.
        this.lockDisposable = observer;
    }
}
