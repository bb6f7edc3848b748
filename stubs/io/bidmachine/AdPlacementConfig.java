// Stand-in for the BidMachine ad placement configuration.
package io.bidmachine;

public final class AdPlacementConfig {
}
