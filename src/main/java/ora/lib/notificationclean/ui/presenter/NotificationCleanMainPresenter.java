package ora.lib.notificationclean.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import app.telsara.handler.CleanMainRunnable;

import cleaner.NotificationCleanManager;

import contract.CleanMainPresenter;
import contract.CleanMainView;

import im.AppExecutors;

import logging.Logger;

import mvppresenter.BasePresenter;

import mvpview.MvpView;

import ora.lib.notificationclean.model.JunkNotificationInfo;

/**
 * The notification cleaner's list: the junk notifications caught so far, opened or removed one by
 * one, or all cleaned at once.
 */
public class NotificationCleanMainPresenter extends BasePresenter<CleanMainView> implements CleanMainPresenter {
    public static final Logger logger = Logger.forClass(NotificationCleanMainPresenter.class);

    public final Handler handler = new Handler(Looper.getMainLooper());
    public NotificationCleanManager controller;

    @Override
    public void attachView(MvpView view) {
        controller = NotificationCleanManager.getInstance(view.getContext().getApplicationContext());
    }

    @Override
    public void onStart() {
        loadJunkNotifications();
    }

    /** Reads the caught notifications off the main thread; lh hands them to the view. */
    public void loadJunkNotifications() {
        AppExecutors.executor.execute(new CleanMainRunnable(this, 1));
    }

    /** The screen opens the app the notification came from; an opened notification leaves the list. */
    @Override
    public void onJunkNotificationOpened(JunkNotificationInfo info) {
        cleanJunkNotification(info);
    }

    public void cleanJunkNotification(JunkNotificationInfo info) {
        AppExecutors.executor.execute(() -> {
            controller.dataSource.delete(info);
            handler.post(this::loadJunkNotifications);
        });
    }

    /** Cleans every caught notification while the view plays its clean animation. */
    public void onActionClicked() {
        CleanMainView view = getView();
        if (view == null) {
            return;
        }
        view.startCleanAnimation();
        AppExecutors.executor.execute(() -> controller.dataSource.deleteAll());
    }

    @Override
    public void cancelTasks() {
        handler.removeCallbacksAndMessages(null);
    }
}
