package ora.lib.antivirus.model;

import android.os.Parcel;

/**
 * A risk the virus engine reported for an installed app, with the name of what it detected.
 */
public abstract class VirusRiskThreatData extends RiskThreatData {
    public final String packageName;
    public final String appName;
    public final String virusName;

    public VirusRiskThreatData(int type, String packageName, String appName, int riskLevel, String virusName) {
        super(type, packageName, appName, riskLevel);
        this.packageName = packageName;
        this.appName = appName;
        this.virusName = virusName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(packageName);
        parcel.writeString(appName);
        parcel.writeString(virusName);
    }
}
