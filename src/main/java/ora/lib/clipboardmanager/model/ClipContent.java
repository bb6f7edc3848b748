package ora.lib.clipboardmanager.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text the clipboard held: its record id, the text and when it was copied.
 */
public class ClipContent implements Parcelable {
    public final long id;
    public String content;
    public final long time;

    public ClipContent(long id, String content, long time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    protected ClipContent(Parcel in) {
        id = in.readLong();
        content = in.readString();
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(content);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClipContent> CREATOR = new Creator<ClipContent>() {
        @Override
        public ClipContent createFromParcel(Parcel in) {
            return new ClipContent(in);
        }

        @Override
        public ClipContent[] newArray(int size) {
            return new ClipContent[size];
        }
    };
}
