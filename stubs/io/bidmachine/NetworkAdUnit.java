// Stand-in for the BidMachine network ad unit.
package io.bidmachine;

public final class NetworkAdUnit {
}
