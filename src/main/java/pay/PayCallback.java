package pay;

import listholder.Holder;

/**
 * Told how a purchase ended: paid, or failed with the store's response code.
 */
public abstract class PayCallback {
    /** The screen that started the purchase, whose presenter shows the loading view; may be null. */
    public Holder.Inner view;

    public abstract void onPaySucceeded();

    public abstract void onPayFailed(int responseCode);
}
