package mediacore;

import android.os.Bundle;

/** The format of one media track: its id, label and MIME type, kept in a Bundle under base-36 index keys. */
public final class MediaFormat implements BundleConvertible {

    private static final String KEY_ID = Integer.toString(0, 36);
    private static final String KEY_LABEL = Integer.toString(1, 36);
    private static final String KEY_SAMPLE_MIME_TYPE = Integer.toString(2, 36);

    public static final BundleConvertible.Creator<MediaFormat> BUNDLE_CREATOR = bundle -> new MediaFormat(
            bundle.getString(KEY_ID), bundle.getString(KEY_LABEL), bundle.getString(KEY_SAMPLE_MIME_TYPE));

    public final String id;
    public final String label;
    public final String sampleMimeType;

    public MediaFormat(String id, String label, String sampleMimeType) {
        this.id = id;
        this.label = label;
        this.sampleMimeType = sampleMimeType;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, id);
        bundle.putString(KEY_LABEL, label);
        bundle.putString(KEY_SAMPLE_MIME_TYPE, sampleMimeType);
        return bundle;
    }
}
