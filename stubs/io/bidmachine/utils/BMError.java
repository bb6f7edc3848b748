// Stand-in for the BidMachine error type.
package io.bidmachine.utils;

public class BMError {
}
