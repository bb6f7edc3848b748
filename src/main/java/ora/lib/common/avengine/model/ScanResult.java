package ora.lib.common.avengine.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The virus engine's verdict on one app: its package, the score (above 6 is a risk), the name of
 * what was detected and a short summary.
 */
public class ScanResult implements Parcelable {
    public final String packageName;
    public final int score;
    public final String virusName;
    public final String summary;

    public ScanResult(String packageName, int score, String virusName, String summary) {
        this.packageName = packageName;
        this.score = score;
        this.virusName = virusName;
        this.summary = summary;
    }

    protected ScanResult(Parcel in) {
        packageName = in.readString();
        score = in.readInt();
        virusName = in.readString();
        summary = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(score);
        dest.writeString(virusName);
        dest.writeString(summary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel in) {
            return new ScanResult(in);
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };
}
