/*
 * Identifies an app configuration entry by package name. Equality, hash and the digest written for
 * the Glide cache key all use only the package name. Sorting uses other fields: higher priority
 * first, then the label text.
 */
package app.config2;

import com.bumptech.glide.load.Key;
import zx.PackageKey;

import java.security.MessageDigest;
import java.util.Objects;

public final class ConfigKey implements Comparable, PackageKey {
    public String alias;
    public String displayName;
    public final String packageName;
    public int priority;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConfigKey) {
            ConfigKey configKey = (ConfigKey) obj;
            return this.packageName.equals(configKey.packageName);
        }
        return false;
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final int compareTo(Object obj) {
        ConfigKey configKey = (ConfigKey) obj;
        // Negated so a higher priority sorts first; for priorities 5 and 2, compare is 1 and the
        // result is -1, placing 5 ahead.
        int compare = Integer.compare(this.priority, configKey.priority);
        if (compare != 0) {
            return -compare;
        }
        // The label falls back from display name to alias to package name, and labels compare
        // case-sensitively as strings.
        String str = this.displayName;
        if (str == null) {
            str = this.alias;
            if (str == null) {
                str = this.packageName;
            }
        }
        String str2 = configKey.displayName;
        if (str2 == null) {
            str2 = configKey.alias;
            if (str2 == null) {
                str2 = configKey.packageName;
            }
        }
        return str.compareTo(str2);
    }

    @Override
    public final int hashCode() {
        // Mixes a fixed tag with the package name, which keeps it consistent with equals.
        return Objects.hash("app_config_info", this.packageName);
    }

    public ConfigKey(String str) {
        this.packageName = str;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        String str = this.packageName;
        if (str != null) {
            // Only the package name feeds the digest, encoded with the charset Glide's Key
            // defines.
            messageDigest.update(str.getBytes(Key.CHARSET));
        }
    }
}
