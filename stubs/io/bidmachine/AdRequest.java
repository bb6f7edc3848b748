// Stand-in for the BidMachine ad request.
package io.bidmachine;

public class AdRequest {
}
