package jw;

import java.util.List;
import java.util.Set;

import fw.LockableApp;

/** What the first-use app lock screen asks of its presenter. */
public interface InitAppLockMvpPresenter extends mvp.PhotoCompressSelectPresenter {

    void loadApps();

    boolean isAppsLoaded();

    List<LockableApp> getApps();

    Set<LockableApp> getSelectedApps();

    /** Whether the lock is being turned on right now. */
    boolean isEnabling();
}
