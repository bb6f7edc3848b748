// Stand-in for the BidMachine targeting parameters.
package io.bidmachine;

public class TargetingParams {
}
