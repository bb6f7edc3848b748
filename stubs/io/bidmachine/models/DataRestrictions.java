// Stand-in for the BidMachine data restrictions.
package io.bidmachine.models;

public interface DataRestrictions {
    boolean canSendDeviceInfo();

    boolean canSendIfa();
}
