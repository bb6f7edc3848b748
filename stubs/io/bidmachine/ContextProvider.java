// Stand-in for the BidMachine SDK's context provider handed to network adapters.
package io.bidmachine;

public interface ContextProvider {
}
