// Stand-in for the BidMachine bid token.
package io.bidmachine;

public final class BidToken {
}
