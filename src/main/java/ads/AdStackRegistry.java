package ads;

import java.util.Stack;

/**
 * Native ad requests waiting for the loader, newest on top.
 */
public final class AdStackRegistry {
    private static volatile AdStackRegistry instance;

    public final Stack<AdManager.NativeAdPresenter> pendingPresenters = new Stack<>();

    public static AdStackRegistry getInstance() {
        if (instance == null) {
            synchronized (AdStackRegistry.class) {
                if (instance == null) {
                    instance = new AdStackRegistry();
                }
            }
        }
        return instance;
    }
}
