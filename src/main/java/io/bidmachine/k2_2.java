/*
 * Bundles the initialization parameters. Data restrictions are kept as given. Targeting info is
 * built once in the constructor from those restrictions and the targeting params. Test mode is
 * read from e1_2.get() on each call rather than stored.
 */
package io.bidmachine;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;

/**
 * Class provides an access to the default initialization info inside of the BidMachine.
 */
public class k2_2
        implements InitializationParams {

    private final DataRestrictions dataRestrictions;
    private final TargetingInfo targetingInfo;

    public k2_2(final TargetingParams targetingParams,
                final DataRestrictions restrictions) {
        this.targetingInfo = new k3_2(restrictions, targetingParams);
        this.dataRestrictions = restrictions;
    }

    @Override
    public DataRestrictions getDataRestrictions() {
        return this.dataRestrictions;
    }

    @Override
    public TargetingInfo getTargetingInfo() {
        return this.targetingInfo;
    }

    @Override
    public boolean isTestMode() {
        // Not cached, so a test-mode change made after construction is seen on the next call.
        return e1_2.get().isTestMode();
    }
}
