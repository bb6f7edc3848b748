// Stand-in for the BidMachine GAM ad unit data.
package io.bidmachine.ads.networks.gam;

public final class GAMUnitData {
}
