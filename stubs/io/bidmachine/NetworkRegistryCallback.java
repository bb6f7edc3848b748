// Stand-in for the BidMachine network registry callback.
package io.bidmachine;

public interface NetworkRegistryCallback {
}
