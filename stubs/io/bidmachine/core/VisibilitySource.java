// Stand-in for the BidMachine visibility source.
package io.bidmachine.core;

public interface VisibilitySource {
}
