package callbacks;

import callback.ActivityCallback;

/**
 * A list's route back to the screen showing it, under this package's name.
 */
public final class ItemActionCallback extends ActivityCallback {

    public ItemActionCallback(Object target, int type) {
        super(target, type);
    }
}
