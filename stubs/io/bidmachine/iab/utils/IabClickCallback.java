// Stand-in for the BidMachine IAB click callback.
package io.bidmachine.iab.utils;

public interface IabClickCallback {
}
