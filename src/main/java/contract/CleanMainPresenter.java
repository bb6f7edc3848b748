package contract;

import ora.lib.notificationclean.model.JunkNotificationInfo;
import mvp.Presenter;

/**
 * What the notification cleaner asks of its presenter.
 */
public interface CleanMainPresenter extends Presenter {
    void loadJunkNotifications();

    void onJunkNotificationOpened(JunkNotificationInfo info);

    void cleanJunkNotification(JunkNotificationInfo info);

    /** Cleans every caught notification. */
    void onActionClicked();
}
