package zn;

import android.content.Context;

/**
 * A read-only row showing a key and its value.
 */
public class ThinkKeyValueItem extends ThinkTextItem {

    public ThinkKeyValueItem(Context context, String key, String value) {
        super(context, 0, key);
        setValue(value);
    }
}
