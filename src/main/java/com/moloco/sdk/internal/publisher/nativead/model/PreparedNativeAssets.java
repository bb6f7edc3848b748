/*
 * Holds prepared native ad assets as four maps (data, images, titles, videos) and an ArrayList
 * named failedAssets. Equality and hashing are value-based over all five fields, and getDataValue
 * reads a data entry's text by integer key.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreparedNativeAssets {
    @NotNull
    public final LinkedHashMap data;

    @NotNull
    public final LinkedHashMap images;

    @NotNull
    public final LinkedHashMap titles;

    @NotNull
    public final LinkedHashMap videos;

    @NotNull
    public final ArrayList failedAssets;

    public PreparedNativeAssets(@NotNull LinkedHashMap data, @NotNull LinkedHashMap images, @NotNull LinkedHashMap titles, @NotNull LinkedHashMap videos, @NotNull ArrayList failedAssets) {
        this.data = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
        this.failedAssets = failedAssets;
        LazyKt.lazy(new AssetsCombiner(this));
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PreparedNativeAssets)) {
                return false;
            }
            PreparedNativeAssets preparedNativeAssets = (PreparedNativeAssets) obj;
            // Map equality ignores insertion order but list equality does not, so the same
            // failedAssets items in another order make two objects unequal.
            if (!this.data.equals(preparedNativeAssets.data) || !this.images.equals(preparedNativeAssets.images) || !this.titles.equals(preparedNativeAssets.titles) || !this.videos.equals(preparedNativeAssets.videos) || !this.failedAssets.equals(preparedNativeAssets.failedAssets)) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    public final String getDataValue(int i) {
        // The int key is boxed to an Integer for the lookup; a missing key gives null, and an
        // entry that is not a Data throws ClassCastException.
        PreparedNativeAsset.Data asset = (PreparedNativeAsset.Data) this.data.get(i);
        if (asset != null) {
            return asset.value;
        }
        return null;
    }

    public int hashCode() {
        // Folds the same five fields that equals compares, using multiplier 31 in int arithmetic
        // that may wrap; field hashes 1 through 5 give ((((1*31+2)*31+3)*31+4)*31+5) = 986115.
        return this.failedAssets.hashCode() + ((this.videos.hashCode() + ((this.titles.hashCode() + ((this.images.hashCode() + (this.data.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @NotNull
    public String toString() {
        return "PreparedNativeAssets(data=" + this.data + ", images=" + this.images + ", titles=" + this.titles + ", videos=" + this.videos + ", failedAssets=" + this.failedAssets + ')';
    }
}
