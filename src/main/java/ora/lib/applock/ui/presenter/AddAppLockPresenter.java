/*
 * Presenter for adding apps to the lock. loadApps and addApps each start a background task built
 * from the view's context and report through one shared listener. onDropView cancels both and
 * detaches that listener.
 */
package ora.lib.applock.ui.presenter;

import app.lib.listeners.ActivityListenerAdapter;

import im.TaskExecutor;

import contract.AddAppLockContract;
import contract.AddAppLockView;

import java.util.HashSet;

import mvp.BasePresenter;

import tasks.AppAddTask;
import tasks.AppLoadTask;

public class AddAppLockPresenter extends BasePresenter<AddAppLockView> implements AddAppLockContract {
    public AppLoadTask loadTask;
    public AppAddTask addTask;
    public final ActivityListenerAdapter listener = new ActivityListenerAdapter(this);

    @Override
    public final void onDropView() {
        // Cancels, then clears the listener and the reference, so a dropped view gets no
        // callbacks. Both tasks are handled the same way.
        AppLoadTask loadTask = this.loadTask;
        if (loadTask != null) {
            loadTask.cancel(true);
            this.loadTask.listener = null;
            this.loadTask = null;
        }
        AppAddTask addTask = this.addTask;
        if (addTask != null) {
            addTask.cancel(true);
            this.addTask.listener = null;
            this.addTask = null;
        }
    }

    @Override
    public final void loadApps() {
        final AddAppLockView addAppLockView = (AddAppLockView) this.view;
        // With no view attached there is no context, so nothing starts.
        if (addAppLockView == null) {
            return;
        }
        (this.loadTask = new AppLoadTask(addAppLockView.getContext())).listener = this.listener;
        TaskExecutor.execute(this.loadTask, new Void[0]);
    }

    @Override
    public final void addApps(final HashSet set) {
        final AddAppLockView addAppLockView = (AddAppLockView) this.view;
        if (addAppLockView == null) {
            return;
        }
        (this.addTask = new AppAddTask(addAppLockView.getContext(), set)).listener = this.listener;
        TaskExecutor.execute(this.addTask, new Void[0]);
    }
}
