// Stand-in for the BidMachine SDK's device protobuf message: a plain holder of the fields callers set.
package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.adcom.Context;

public final class Device {

    public static final class Builder {
        private boolean airplane;
        private boolean batterysaver;
        private boolean charging;
        private String cpuvendor;
        private long freemem;
        private String gpuname;
        private String ifv;
        private boolean ringmute;
        private Context.Device.Connection connection;

        public Builder setAirplane(boolean value) {
            airplane = value;
            return this;
        }

        public Builder setBatterysaver(boolean value) {
            batterysaver = value;
            return this;
        }

        public Builder setCharging(boolean value) {
            charging = value;
            return this;
        }

        public Builder setCpuvendor(String value) {
            cpuvendor = value;
            return this;
        }

        public Builder setFreemem(long value) {
            freemem = value;
            return this;
        }

        public Builder setGpuname(String value) {
            gpuname = value;
            return this;
        }

        public Builder setIfv(String value) {
            ifv = value;
            return this;
        }

        public Builder setRingmute(boolean value) {
            ringmute = value;
            return this;
        }

        public Builder setConnection(Context.Device.Connection value) {
            connection = value;
            return this;
        }
    }
}
