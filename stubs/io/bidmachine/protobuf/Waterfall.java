// Stand-in for the BidMachine SDK's waterfall protobuf message.
package io.bidmachine.protobuf;

public final class Waterfall {

    public static final class Result {

        public static final class EstimatedPrice implements java.io.Serializable {
        }
    }

    public static final class Configuration {

        public static final class AdUnit {
        }
    }
}
