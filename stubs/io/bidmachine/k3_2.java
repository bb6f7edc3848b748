// Stand-in for the BidMachine targeting info built from restrictions and parameters.
package io.bidmachine;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;

public final class k3_2 implements TargetingInfo {
    private final DataRestrictions restrictions;
    private final TargetingParams params;

    public k3_2(DataRestrictions restrictions, TargetingParams params) {
        this.restrictions = restrictions;
        this.params = params;
    }
}
