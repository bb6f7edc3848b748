// Stand-in for the BidMachine network configuration.
package io.bidmachine;

public abstract class NetworkConfig {
}
