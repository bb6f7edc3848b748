package contract;

import java.util.List;

import jw.DisguiseLockMvpView;

/**
 * The disguise lock screen as its presenter's callbacks see it; the screen's own methods do the
 * work.
 */
public interface DisguiseLockView extends DisguiseLockMvpView {
    default void showItems(List items) {
        showApps(items);
    }

    default void onItemsLoaded(List items) {
        showAppsAfterDisguiseEnabled(items);
    }
}
