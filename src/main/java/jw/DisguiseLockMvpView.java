package jw;

import java.util.List;

import fw.DisguiseApp;

/** The disguise lock screen as its presenter drives it. */
public interface DisguiseLockMvpView extends mvpview.MvpView {

    void showApps(List<DisguiseApp> apps);

    void showAppsAfterDisguiseEnabled(List<DisguiseApp> apps);

    void onAppDisguiseEnabled(DisguiseApp app);

    void onAppDisguiseDisabled(DisguiseApp app);
}
