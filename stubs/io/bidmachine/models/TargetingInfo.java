// Stand-in for the BidMachine targeting info.
package io.bidmachine.models;

public interface TargetingInfo {
}
