/*
 * Lazy value that defers BidMachine.j with a stored key and flag until get() is called; each get()
 * calls it again.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class q0_2 implements LazyValue {
    public final boolean a;
    public final String b;

    public q0_2(boolean flag, String key) {
        this.a = flag;
        this.b = key;
    }

    @Override
    public final Object get() {
        boolean flag = this.a;
        return BidMachine.j(this.b, flag);
    }
}
