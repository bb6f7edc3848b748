// Stand-in for the BidMachine GAM adapter's rewarded ad listener.
package io.bidmachine.ads.networks.gam_dynamic;

public interface z_2 extends InternalFullscreenAdPresentListener {
}
