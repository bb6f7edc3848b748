/*
 * Holds an immutable list of ConfigItem values; a shared INSTANCE with an empty list is built when
 * the class loads.
 */
package app.config;

import java.util.List;

import com.google.common.collect.ImmutableList;
import androidx.media3.common.util.Util;

public final class ConfigHolder {

    public static final ConfigHolder INSTANCE;
    public final ImmutableList<ConfigItem> items;

    static {
        INSTANCE = new ConfigHolder(ImmutableList.of());
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
    }

    public ConfigHolder(List<ConfigItem> list) {
        // copyOf keeps a snapshot, so later changes to the caller's list are not seen here; a null
        // list or a null element throws.
        this.items = ImmutableList.copyOf(list);
    }
}
