// Stand-in for the BidMachine bid token callback.
package io.bidmachine;

public interface BidTokenCallback {
}
