/*
 * Threat record for one installed app that also acts as an image cache key. Equality, hashing and
 * the cache digest all depend only on the package name, so two records for the same package are
 * equal and share one cached image. The extra info string is kept in its own field and written to
 * a parcel after the parent's fields.
 */
package ora.lib.antivirus.model;

import android.os.Parcel;

import cachekey.DigestKey;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public class AppVirusRiskThreatData extends VirusRiskThreatData implements DigestKey {
    public final String extraInfo;

    public AppVirusRiskThreatData(String packageName, String appName, String extraInfo) {
        super(0, packageName, appName, 2, extraInfo);
        this.extraInfo = extraInfo;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(packageName.getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        // The getClass comparison means a subclass instance never equals one of this class, even
        // with the same package name.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppVirusRiskThreatData appVirusRiskThreatData = (AppVirusRiskThreatData) obj;
        return Objects.equals(this.packageName, appVirusRiskThreatData.packageName);
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final int hashCode() {
        // The constant tag makes this hash differ from a plain hash of the package name alone.
        return Objects.hash("app_virus_risk_threat_data", this.packageName);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i6) {
        super.writeToParcel(parcel, i6);
        // Appended after everything the parent writes, so anything reading the parcel must read
        // the parent's fields first and this string last.
        parcel.writeString(this.extraInfo);
    }
}
