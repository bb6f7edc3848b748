// Stand-in for the BidMachine SDK's mediation parameters.
package io.bidmachine.unified;

public interface UnifiedMediationParams {
}
