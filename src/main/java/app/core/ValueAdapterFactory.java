/*
 * Kind-keyed adapter that pulls the raw "Value" from JSON, acts as a listener event and rebuilds a
 * TrackSet from a Bundle. It also has static helpers that add protobuf encoded sizes and build a
 * two-entry map.
 */
package app.core;

import android.os.Bundle;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;
import com.google.android.gms.internal.measurement.zzlm;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import immutable.ArrayReadOnlyList;
import immutable.ReadOnlyCollection;
import immutable.ReadOnlyList;
import media.MediaSourceInfo;
import mediacore.BundleConvertible;
import mediacore.MediaFormat;
import player.TrackSet;
import playback.EventDispatcher;
import playerutil.BundleListUtil;
import listeners.ListenerRegistry;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class ValueAdapterFactory implements ValueListReader.Extractor, BundleConvertible.Creator,
        ListenerRegistry.Event, EventDispatcher.Event {

    public final int kind;

    public ValueAdapterFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Neither argument is stored; this constructor always yields kind 5, and the next one kind 6.
     */
    public ValueAdapterFactory(AnalyticsListener.EventTime eventInfo, boolean flag) {
        this.kind = 5;
    }

    public ValueAdapterFactory(AnalyticsListener.EventTime eventInfo, MediaSourceInfo.PeriodId periodId) {
        this.kind = 6;
    }

    public static int addTagSize(int tag, int size, int extra) {
        return zzlm.zzz(tag) + size + extra;
    }

    public static int addStringSize(LazyStringList list, int index, int size) {
        // Adds the encoded byte size of the raw string at index, without a field tag, to the
        // running size.
        return GeneratedMessageV3.computeStringSizeNoTag(list.getRaw(index)) + size;
    }

    /**
     * If key1 equals key2, the map holds one entry with value2, because the second put overwrites
     * the first.
     */
    public static HashMap mapOf(String key1, String value1, String key2, String value2) {
        HashMap map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    @Override
    public Object extract(JSONObject jsonObject) {
        // opt returns the raw stored object, or null when "Value" is missing, unlike the optString
        // read in ValueAdapter.
        return jsonObject.opt("Value");
    }

    @Override
    public BundleConvertible fromBundle(Bundle source) {
        // Integer.toString(0, 36) and (1, 36) give the keys "0" and "1", under which the format
        // list and the session tag are read.
        ArrayList annotationBundleList = source.getParcelableArrayList(Integer.toString(0, 36));
        ReadOnlyCollection annotations;
        // A missing list yields an empty collection instead of failing, and a missing tag defaults
        // to an empty string.
        if (annotationBundleList == null) {
            ReadOnlyList.ElementIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
            annotations = ArrayReadOnlyList.EMPTY;
        } else {
            annotations = BundleListUtil.fromBundleList(MediaFormat.BUNDLE_CREATOR, annotationBundleList);
        }
        String sessionTag = source.getString(Integer.toString(1, 36), "");
        return new TrackSet(sessionTag, (MediaFormat[]) annotations.toArray(new MediaFormat[0]));
    }

    @Override
    public void invoke(Object o) {
        switch (kind) {
            // Both branches only cast to AnalyticsListener and call getClass, so an argument of
            // another type throws ClassCastException.
            case 5 -> ((AnalyticsListener) o).getClass();
            default -> ((AnalyticsListener) o).getClass();
        }
    }
}
