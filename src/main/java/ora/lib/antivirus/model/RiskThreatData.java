package ora.lib.antivirus.model;

import android.os.Parcel;

/**
 * A threat that puts the device at risk; a is the package name to uninstall when the threat is an
 * app.
 */
public abstract class RiskThreatData extends ThreatData {
    public final String a;
    public final int riskLevel;

    public RiskThreatData(int type, String packageName, String title, int riskLevel) {
        super(type, packageName, title);
        this.a = packageName;
        this.riskLevel = riskLevel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(a);
        parcel.writeInt(riskLevel);
    }
}
