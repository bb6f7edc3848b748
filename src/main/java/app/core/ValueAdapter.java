/*
 * Adapter keyed by an int kind that acts as a JSON value extractor and a listener event. It also
 * holds static helpers for writing a protobuf string, fetching a list element after validation,
 * and releasing a media source entry.
 */
package app.core;

import com.explorestack.protobuf.CodedOutputStream;
import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import player.SourceList;
import playback.EventDispatcher;
import listeners.ListenerRegistry;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public final class ValueAdapter implements ValueListReader.Extractor, ListenerRegistry.Event, EventDispatcher.Event {

    public final int kind;

    public ValueAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind is kept; the owner and value arguments are not stored.
     */
    public ValueAdapter(Object owner, Serializable value, int kind) {
        this.kind = kind;
    }

    public static int writeStringAndAdd(LazyStringList list, int index, CodedOutputStream stream, int fieldNumber,
            int size, int extra) throws IOException {
        GeneratedMessageV3.writeString(stream, fieldNumber, list.getRaw(index));
        // The result is just size plus extra; the write does not change it.
        return size + extra;
    }

    public static Object validateAndGet(zzbk command, int count, List list, int index) {
        zzh.zza(command.name(), count, list);
        return list.get(index);
    }

    @Override
    public Object extract(JSONObject jsonObject) {
        // optString yields an empty string, not null, when "Value" is missing.
        return jsonObject.optString("Value");
    }

    @Override
    public void invoke(Object o) {
        // Both branches only cast to AnalyticsListener and call getClass, so a non-listener
        // argument throws ClassCastException and null throws NullPointerException.
        switch (kind) {
            case 4 -> ((AnalyticsListener) o).getClass();
            default -> ((AnalyticsListener) o).getClass();
        }
    }

    public void releaseResource(Object pendingError) {
        ((SourceList.Entry) pendingError).source.release();
    }

}
