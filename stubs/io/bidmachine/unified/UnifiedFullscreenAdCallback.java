// Stand-in for the BidMachine SDK's fullscreen ad callback handed to network adapters.
package io.bidmachine.unified;

public interface UnifiedFullscreenAdCallback {
}
