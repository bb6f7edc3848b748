// Stand-in for the Moloco SDK's prepared native ad asset types.
package com.moloco.sdk.internal.publisher.nativead.model;

public abstract class PreparedNativeAsset {

    /** A prepared data asset: its text value. */
    public static final class Data extends PreparedNativeAsset {
        public final String value;

        public Data(String value) {
            this.value = value;
        }
    }
}
