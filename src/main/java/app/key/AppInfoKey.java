/*
 * Identifies an installed package so it can be cached and sorted. Equality, hash code and cache
 * digest all come from packageName alone, while version, timestamp, name, sortKey and path are
 * display data that can be changed freely. setName keeps name and sortKey in step, so assigning
 * name directly leaves sortKey at its old value, which starts as an empty string.
 */
package app.key;

import utils.SortKeyUtils;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.Objects;

import com.bumptech.glide.load.Key;

public final class AppInfoKey implements zx.PackageKey {
    public String version;
    public long timestamp;
    public final String packageName;
    public String name;
    public String sortKey = "";
    public String path;

    public AppInfoKey(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // A null package name adds nothing to the digest, so every key with a null name gives the
        // same digest.
        if (packageName != null) {
            messageDigest.update(packageName.getBytes(Key.CHARSET));
        }
    }

    public void setName(String name) {
        // A null name becomes an empty name, and sortKey keeps whatever value it had before.
        if (name == null) {
            this.name = "";
        } else {
            this.name = name;
            // The sort key is built from the upper-cased name in the default locale, so "maps" and
            // "Maps" give the same key.
            String nameSorted = SortKeyUtils.toSortKey(name.toUpperCase(Locale.getDefault()));
            // Keys that do not start with a letter are grouped under '#'
            if (nameSorted != null && !nameSorted.isEmpty() && !Character.isLetter(nameSorted.charAt(0))) {
                nameSorted = "#".concat(nameSorted);
            }
            // A null result from SortKeyUtils gives an empty sortKey, never null.
            if(nameSorted != null){
                sortKey = nameSorted;
            }
            else{
                sortKey = "";
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AppInfoKey)) {
            return false;
        }
        AppInfoKey appInfoKey = (AppInfoKey) object;
        // Two keys with the same package name are equal even when their name, version or path
        // differ.
        return this.packageName.equals(appInfoKey.packageName);
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public int hashCode() {
        // The "app_info" tag is hashed together with packageName, and hashCode stays consistent
        // with equals because both depend only on packageName.
        return Objects.hash("app_info", this.packageName);
    }
}
