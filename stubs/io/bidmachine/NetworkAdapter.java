// Stand-in for the BidMachine network adapter.
package io.bidmachine;

public class NetworkAdapter {
}
