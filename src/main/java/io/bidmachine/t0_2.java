/*
 * Runnable that performs one of two deferred calls, chosen by the tag a that each constructor
 * sets. Tag 0 passes a callback, context and placement config to BidMachine.b; tag 1 calls m6_2.a
 * with a target, request and context.
 */
package io.bidmachine;

import android.content.Context;

import com.inmobi.media.ec_2;
import com.inmobi.media.m6_2;

public final class t0_2 implements Runnable {
    public final int a;
    public final Object c;
    public final Object d;
    public final Context b;

    public t0_2(m6_2 target, ec_2 request, Context context) {
        this.a = 1;
        this.c = target;
        this.d = request;
        this.b = context;
    }

    public t0_2(BidTokenCallback bidTokenCallback, Context context, AdPlacementConfig adPlacementConfig) {
        this.a = 0;
        this.c = bidTokenCallback;
        this.b = context;
        this.d = adPlacementConfig;
    }

    @Override
    public final void run() {
        // Fields c and d hold different types for each constructor, so run casts them by tag; any
        // tag other than 0 takes the m6_2 path.
        switch (this.a) {
            case 0: {
                BidTokenCallback bidTokenCallback = (BidTokenCallback) this.c;
                AdPlacementConfig adPlacementConfig = (AdPlacementConfig) this.d;
                BidMachine.b(bidTokenCallback, this.b, adPlacementConfig);
                return;
            }
            default:
                m6_2.a((m6_2) this.c, (ec_2) this.d, this.b);
                return;
        }
    }
}
