/*
 * Delays work on a network ad unit until get is called, then passes the stored unit, which must be
 * a NetworkAdUnit, to a static helper.
 */
package io.bidmachine.ads.networks.gam;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.utils.lazy.LazyValue;

public final class GAMAdUnitProvider implements LazyValue {
    public final Object adUnit;

    public GAMAdUnitProvider(Object adUnit) {
        this.adUnit = adUnit;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return k.a((NetworkAdUnit) this.adUnit);
    }
}
