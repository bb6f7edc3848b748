// Stand-in for the BidMachine GAM adapter's parameters.
package io.bidmachine.ads.networks.gam_dynamic;

public final class m_2 {
}
