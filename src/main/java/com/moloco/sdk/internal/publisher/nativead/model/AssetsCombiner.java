/*
 * Builds one combined map from the four asset maps of a PreparedNativeAssets.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class AssetsCombiner implements Function0 {
    public final PreparedNativeAssets assets;

    public AssetsCombiner(PreparedNativeAssets assets) {
        this.assets = assets;
    }

    @Override
    public final Object invoke() {
        PreparedNativeAssets preparedNativeAssets = this.assets;
        // Each plus makes a new map and leaves its inputs unchanged; on a shared key the later map
        // wins, so key 3 in both data and videos keeps the videos entry.
        return MapsKt.plus(MapsKt.plus(MapsKt.plus(preparedNativeAssets.data, preparedNativeAssets.images), preparedNativeAssets.titles), preparedNativeAssets.videos);
    }
}
