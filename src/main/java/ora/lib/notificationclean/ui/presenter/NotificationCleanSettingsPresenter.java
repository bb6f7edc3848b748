package ora.lib.notificationclean.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import mvppresenter.BasePresenter;

import mvpview.MvpView;

/**
 * Presenter of the notification cleaner's settings: switches the cleaner on.
 */
public class NotificationCleanSettingsPresenter extends BasePresenter<MvpView> {
    public Context context;

    @Override
    public void attachView(MvpView view) {
        context = view.getContext().getApplicationContext();
    }

    public void enableTelsaRa() {
        SharedPreferences preferences = context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        if (preferences != null) {
            preferences.edit().putBoolean("notification_clean_enabled", true).apply();
        }
    }
}
