// Stand-in for the BidMachine SDK's request token protobuf message: a plain holder of the fields callers set.
package io.bidmachine.protobuf;

import io.bidmachine.protobuf.sdk.Device;

public final class RequestTokenPayload {

    public static final class Builder {
        private Device.Builder deviceData;

        public Builder setDeviceData(Device.Builder value) {
            deviceData = value;
            return this;
        }
    }
}
