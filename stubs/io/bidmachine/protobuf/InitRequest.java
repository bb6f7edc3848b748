// Stand-in for the BidMachine SDK's init request protobuf message: a plain holder of the fields callers set.
package io.bidmachine.protobuf;

public final class InitRequest {

    public static final class AndroidPlatformData {

        public static final class Builder {
            private String kotlinVersion;

            public Builder setKotlinVersion(String value) {
                kotlinVersion = value;
                return this;
            }
        }
    }
}
