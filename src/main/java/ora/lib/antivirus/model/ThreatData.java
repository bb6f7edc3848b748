package ora.lib.antivirus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Something a scan found: its kind, what it is about (a file path or, for an app, its package
 * name) and the title it is listed under.
 */
public abstract class ThreatData implements Parcelable {
    public final int type;
    public final String path;
    public final String title;

    public ThreatData(int type, String path, String title) {
        this.type = type;
        this.path = path;
        this.title = title;
    }

    public String getPackageName() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the concrete class first, so CREATOR can rebuild the same kind of threat. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getClass().getName());
        parcel.writeInt(type);
        parcel.writeString(path);
        parcel.writeString(title);
    }

    public static final Creator<ThreatData> CREATOR = new Creator<ThreatData>() {
        @Override
        public ThreatData createFromParcel(Parcel parcel) {
            String className = parcel.readString();
            int type = parcel.readInt();
            String path = parcel.readString();
            String title = parcel.readString();
            if (DeviceRiskThreatData.class.getName().equals(className)) {
                parcel.readString();
                parcel.readInt();
                return new DeviceRiskThreatData(type, path, title);
            }
            if (!AppVirusRiskThreatData.class.getName().equals(className)) {
                throw new IllegalArgumentException("Cannot read threat of class " + className);
            }
            // RiskThreatData and VirusRiskThreatData fields, in the order they were written
            parcel.readString();
            parcel.readInt();
            String packageName = parcel.readString();
            String appName = parcel.readString();
            parcel.readString();
            return new AppVirusRiskThreatData(packageName, appName, parcel.readString());
        }

        @Override
        public ThreatData[] newArray(int size) {
            return new ThreatData[size];
        }
    };
}
