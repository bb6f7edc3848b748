package contract;

import java.util.ArrayList;
import ora.lib.notificationclean.model.JunkNotificationInfo;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface CleanMainView extends MvpView {
    String getBackAdPlacement();

    String getResultAdPlacement();

    void onResumeAction();

    void showJunkNotifications(ArrayList<JunkNotificationInfo> junkNotifications);

    void startCleanAnimation();
}
