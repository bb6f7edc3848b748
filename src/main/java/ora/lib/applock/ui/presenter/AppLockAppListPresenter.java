/*
 * Presenter for the locked-app list screen. onStart shows whether locking is enabled, runs
 * AppUnlockTask and subscribes to EventBus, and onStop unsubscribes. showRequiredActions forwards
 * an action result to the view, and handleActionResult acts on one and then clears the prompt.
 * Lock-enabled and removal events refresh the state. Loading and adding apps run AppLoadTask and
 * AppAddTask, whose results arrive in AppListLoadListener, and a finished add triggers a fresh
 * load.
 */
package ora.lib.applock.ui.presenter;

import android.content.Context;
import android.content.Intent;

import app.lib.listeners.RegistrationTokenContinuation;

import im.TaskExecutor;

import contract.AppLockListContract;
import contract.AppLockListView;

import java.util.HashSet;
import java.util.List;

import lockconfig.LockSettings;

import lockcore.AppLockManager;

import lockevent.LockEnabledChangedEvent;

import lockmodel.RemoveApplockEvent;

import lockresult.AppLockActionResult;

import mvp.BasePresenter;

import ora.lib.applock.ui.activity.SecurityQuestionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tasks.AppAddTask;
import tasks.AppLoadTask;
import tasks.AppUnlockTask;

public class AppLockAppListPresenter extends BasePresenter<AppLockListView> implements AppLockListContract {
    /**
     * Current unlock task. restartLoadingTask cancels it before starting a replacement.
     */
    public AppUnlockTask unlockTask;
    public AppLoadTask listTask;
    /**
     * Task started by addApps. onDropView cancels it.
     */
    public AppAddTask searchTask;
    public final RegistrationTokenContinuation unlockListener = new RegistrationTokenContinuation(this);
    public final AppListLoadListener listener = new AppListLoadListener();

    // Receives the result of the app tasks started in loadApps() and addApps()
    public final class AppListLoadListener implements AppLoadTask.Listener, AppAddTask.Listener {
        @Override
        public void onAppsLoaded(List<AppLoadTask.AppEntry> apps) {
            final AppLockListView appLockListView = (AppLockListView) view;
            if (appLockListView != null) {
                appLockListView.showApps(apps);
            }
        }

        @Override
        public void onAppsAdded(int count) {
            // The count is ignored. Any completed add reloads the whole list, whose result then
            // comes back through onAppsLoaded.
            loadApps();
        }
    }

    @Override
    public final void handleActionResult(final AppLockActionResult appLockActionResult) {
        final AppLockListView appLockListView = (AppLockListView) this.view;
        if (appLockListView == null) {
            return;
        }
        final Context context = appLockListView.getContext();
        // Action 1 turns locking on and starts the lock service. Action 2 opens
        // SecurityQuestionActivity without the setup extra, so it runs outside setup mode. Any
        // other value does nothing here.
        if (appLockActionResult != null) {
            final int action = appLockActionResult.action;
            if (action == 1) {
                AppLockManager.getInstance(context).setEnabled(true);
                AppLockManager.getInstance(context).startLockService();
            }
            else if (action == 2) {
                context.startActivity(new Intent(context, (Class)SecurityQuestionActivity.class));
            }
        }
        // Runs for every result, including null or an unknown action, so the prompt is cleared
        // once handled.
        appLockListView.showRequiredActions(null);
    }

    @Override
    public final void onDropView() {
        final AppUnlockTask unlockTask = this.unlockTask;
        if (unlockTask != null) {
            unlockTask.listener = null;
            this.unlockTask.cancel(true);
            this.unlockTask = null;
        }
        final AppLoadTask listTask = this.listTask;
        if (listTask != null) {
            listTask.cancel(true);
            this.listTask.listener = null;
            this.listTask = null;
        }
        final AppAddTask searchTask = this.searchTask;
        if (searchTask != null) {
            searchTask.cancel(true);
            this.searchTask.listener = null;
            this.searchTask = null;
        }
    }

    @Override
    public final void onStart() {
        final AppLockListView appLockListView = (AppLockListView) this.view;
        if (appLockListView != null) {
            appLockListView.showLockEnabled(LockSettings.isLockEnabled(appLockListView.getContext()));
            this.restartLoadingTask();
            // The check avoids registering twice when onStart repeats, which EventBus rejects with
            // an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void loadApps() {
        final AppLockListView appLockListView = (AppLockListView) this.view;
        if (appLockListView == null) {
            return;
        }
        (this.listTask = new AppLoadTask(appLockListView.getContext())).listener = this.listener;
        TaskExecutor.execute(this.listTask, new Void[0]);
    }

    @Override
    public final void addApps(final HashSet set) {
        final AppLockListView appLockListView = (AppLockListView) this.view;
        if (appLockListView == null) {
            return;
        }
        (this.searchTask = new AppAddTask(appLockListView.getContext(), set)).listener = this.listener;
        TaskExecutor.execute(this.searchTask, new Void[0]);
    }

    /**
     * Detaches and cancels any previous unlock task first, so only the newest one can deliver a
     * result. The new task gets the application context and the AppLockManager for it.
     */
    public final void restartLoadingTask() {
        final AppLockListView appLockListView = (AppLockListView) this.view;
        if (appLockListView == null) {
            return;
        }
        final AppUnlockTask unlockTask = this.unlockTask;
        if (unlockTask != null) {
            unlockTask.listener = null;
            unlockTask.cancel(true);
        }
        final Context context = appLockListView.getContext();
        final AppUnlockTask newTask = new AppUnlockTask();
        newTask.manager = AppLockManager.getInstance(newTask.appContext = context.getApplicationContext());
        this.unlockTask = newTask;
        newTask.listener = this.unlockListener;
        TaskExecutor.execute(newTask, new Void[0]);
    }

    /** The unlock task's result: what the lock still needs from the user, or null for nothing. */
    public final void showRequiredActions(final AppLockActionResult appLockActionResult) {
        final AppLockListView appLockListView = (AppLockListView) this.view;
        if (appLockListView != null) {
            appLockListView.showRequiredActions(appLockActionResult);
        }
    }

    @Subscribe
    public void onLockEnabledChangedEvent(final LockEnabledChangedEvent lockEnabledChangedEvent) {
        final AppLockListView appLockListView = (AppLockListView) this.view;
        if (appLockListView != null) {
            final boolean b = lockEnabledChangedEvent.enabled;
            appLockListView.showLockEnabled(b);
            // Once locking is enabled the prompt is cleared. Disabling leaves the shown actions as
            // they are.
            if (b) {
                appLockListView.showRequiredActions(null);
            }
        }
    }

    @Subscribe
    public void onRemoveApplockEvent(final RemoveApplockEvent removeApplockEvent) {
        if ((AppLockListView) this.view == null) {
            return;
        }
        // Re-runs the unlock check after a removal event, replacing any task still running.
        this.restartLoadingTask();
    }
}
