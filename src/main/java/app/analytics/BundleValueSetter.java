/*
 * Copies one key and value into the wrapped Bundle per accept call, which lets it be passed to a
 * map's forEach. Keys must be Strings, or the cast throws.
 */
package app.analytics;

import android.os.Bundle;

import java.util.function.BiConsumer;

public final class BundleValueSetter implements BiConsumer {
    public final Bundle bundle;

    public BundleValueSetter(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object key, Object value) {
        String keyStr = (String) key;
        // Only the listed types are written; null and values of any other type are skipped.
        if (value instanceof Integer) {
            this.bundle.putInt(keyStr, ((Integer) value).intValue());
        } else if (value instanceof String) {
            this.bundle.putString(keyStr, (String) value);
        } else if (value instanceof Boolean) {
            // Booleans are stored as int 1 or 0, not as Bundle booleans.
            this.bundle.putInt(keyStr, ((Boolean) value).booleanValue() ? 1 : 0);
        } else if (value instanceof Float) {
            // Floats and Doubles are stored as decimal strings, for example 1.5f becomes "1.5".
            this.bundle.putString(keyStr, String.valueOf(value));
        } else if (value instanceof Double) {
            this.bundle.putString(keyStr, String.valueOf(value));
        } else if (value instanceof Long) {
            long valueStr = ((Long) value).longValue();
            // A Long up to Integer.MAX_VALUE is stored as an int, while a larger one such as
            // 3000000000 is stored as the string "3000000000".
            if (valueStr <= 2147483647L) {
                this.bundle.putInt(keyStr, (int) valueStr);
            } else {
                this.bundle.putString(keyStr, String.valueOf(value));
            }
        }
    }
}
