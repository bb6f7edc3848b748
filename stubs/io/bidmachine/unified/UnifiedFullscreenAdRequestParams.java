// Stand-in for the BidMachine SDK's fullscreen ad request parameters.
package io.bidmachine.unified;

public interface UnifiedFullscreenAdRequestParams {
}
