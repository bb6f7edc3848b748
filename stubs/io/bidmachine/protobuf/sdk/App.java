// Stand-in for the BidMachine SDK's app protobuf message: a plain holder of the fields callers set.
package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.adcom.Context;

public final class App {

    public static final class Builder {
        private Context.App.Release release;

        public Builder setRelease(Context.App.Release value) {
            release = value;
            return this;
        }
    }
}
