/*
 * Adapter whose stored target is read as a String by get() or as an IabClickCallback by onExecute,
 * which forwards the Boolean result; the target must suit the method called.
 */
package io.bidmachine;

import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.util.SafeExecutable;
import io.bidmachine.utils.lazy.LazyValue;

public final class o0_2 implements LazyValue, SafeExecutable {
    public final Object a;

    public o0_2(Object obj) {
        this.a = obj;
    }

    @Override
    public final Object get() {
        return BidMachine.f((String) this.a);
    }

    @Override
    public final void onExecute(Object obj) {
        io.bidmachine.ads.networks.mraid.g_2.c((IabClickCallback) this.a, (Boolean) obj);
    }
}
