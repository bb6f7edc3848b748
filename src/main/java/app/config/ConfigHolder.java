package app.config;

import java.util.List;

import collect.FrozenArrayList;
import collect.FrozenList;
import util.KeyUtil;

/**
 * Shared holder of config items; INSTANCE starts with no items.
 */
public final class ConfigHolder {

    public static final ConfigHolder INSTANCE;
    public final FrozenList<ConfigItem> items;

    static {
        INSTANCE = new ConfigHolder(FrozenArrayList.EMPTY);
        KeyUtil.keyOf(0);
        KeyUtil.keyOf(1);
    }

    public ConfigHolder(List<ConfigItem> list) {
        this.items = FrozenList.copyOf(list);
    }
}
