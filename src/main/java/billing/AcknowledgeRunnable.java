/*
 * Runs one of three unrelated jobs chosen by an integer type, casting its two untyped arguments to
 * suit that type. Type 0 sends an acknowledgement request through the billing manager's client for
 * each purchase token in a list. Type 1 and any other value hand their arguments to static methods
 * of other classes.
 */
package billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.E1;
import com.inmobi.media.Ib;
import com.inmobi.media.z5_2;

import io.bidmachine.l1_2;

import java.util.ArrayList;

public final class AcknowledgeRunnable implements Runnable {

    public final Object first;
    public final Object second;
    /**
     * Selects the branch in run. The runtime classes of first and second must match the casts of
     * that branch, or run throws ClassCastException.
     */
    public final int type;

    public AcknowledgeRunnable(int type, Object a, Object b) {
        this.type = type;
        this.first = a;
        this.second = b;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BillingManager mgr = (BillingManager) this.first;
                ArrayList<String> tokenList = (ArrayList<String>) this.second;

                // getClass here serves only as a null check: a null manager throws
                // NullPointerException before any request is sent.
                mgr.getClass();

                // Copying to an array fixes the number of requests at the list size at this
                // moment. An empty list sends nothing.
                String[] arr = (String[]) tokenList.toArray(new String[0]);
                int idx = 0;
                int n = arr.length;
                while (idx < n) {
                    String purchaseToken = arr[idx];
                    l1_2 listener = new l1_2(purchaseToken, 2);
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken).build();
                    // Each request is asynchronous and independent. A failure for one token does
                    // not stop the loop, and each outcome reaches the listener built for that
                    // token.
                    mgr.billingClient.acknowledgePurchase(params, listener);
                    idx++;
                }
                return;
            case 1:
                E1.b((E1) this.first, (AdMetaInfo) this.second);
                return;
            default:
                com.inmobi.media.s_2.b((z5_2) this.first, (Ib) this.second);
        }
    }
}
