package player;

import android.os.Bundle;

import java.util.ArrayList;

import mediacore.BundleConvertible;
import mediacore.MediaFormat;

/**
 * A group of tracks of the same content, in their formats, under one id.
 */
public final class TrackSet implements BundleConvertible {
    private static final String KEY_FORMATS = Integer.toString(0, 36);
    private static final String KEY_ID = Integer.toString(1, 36);

    public final String id;
    public final MediaFormat[] formats;

    public TrackSet(String id, MediaFormat[] formats) {
        this.id = id;
        this.formats = formats;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Bundle> formatBundles = new ArrayList<>(formats.length);
        for (MediaFormat format : formats) {
            formatBundles.add(format.toBundle());
        }
        bundle.putParcelableArrayList(KEY_FORMATS, formatBundles);
        bundle.putString(KEY_ID, id);
        return bundle;
    }
}
