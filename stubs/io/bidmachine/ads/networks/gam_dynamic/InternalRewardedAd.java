// Stand-in for the BidMachine GAM rewarded ad wrapper: it holds no ad.
package io.bidmachine.ads.networks.gam_dynamic;

public final class InternalRewardedAd {
}
