package callbacks;

import java.util.HashMap;

import billing.SkuDetailsCallback;

/**
 * Task by type: 2 answers a product query that had no products to ask for with no details
 * (target is the SkuDetailsCallback).
 */
public final class SkuCallbackTask implements Runnable {
    public final Object target;
    public final int type;

    public SkuCallbackTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((SkuDetailsCallback) target).onSkuDetails(new HashMap<>());
                break;
        }
    }
}
