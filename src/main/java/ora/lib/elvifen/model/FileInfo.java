/*
 * Holds a file's path, size, display name, MIME type and modification time, plus a mutable state
 * int, and can be passed through a Parcel and sorted. getName prefers the display name and falls
 * back to the last path segment. compareTo orders files by size, largest first. The Parcel
 * constructor reads fields in the exact order writeToParcel writes them.
 */
package ora.lib.elvifen.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class FileInfo implements Comparable, Parcelable {
    public final String path;
    public final long size;
    public final String displayName;
    public final String mimeType;

    public final long lastModified;
    /**
     * The only mutable field; the public constructor leaves it at 0, but it is carried through the
     * parcel.
     */
    public int state;

    public final String getName() {
        String name = this.displayName;
        if (!TextUtils.isEmpty(name)) {
            return name;
        } else {
            // Example: "/sdcard/a/b.mp4" gives "b.mp4"; with no "/" lastIndexOf gives -1, so the
            // whole path is returned.
            return path.substring(path.lastIndexOf("/") + 1);
        }
    }

    @Override
    public final int compareTo(Object o) {
        FileInfo file2 = (FileInfo) o;
        long size2 = size;
        long result = size2 - file2.size;
        // Only the sign of the difference is used, so larger files sort first: sizes 100 and 50
        // give 50, which returns -1.
        return result == 0 ? 0 : result > 0 ? -1 : 1;
    }

    public FileInfo(long size, String path, String displayName, long lastModified, String mimeType) {
        this.path = path;
        this.displayName = displayName;
        this.size = size;
        this.lastModified = lastModified;
        this.mimeType = mimeType;
    }

    /**
     * Must read path, size, displayName, lastModified, mimeType and state in the same order
     * writeToParcel writes them; changing one side alone corrupts every later field.
     */
    public FileInfo(Parcel in) {
        path = in.readString();
        size = in.readLong();
        displayName = in.readString();
        lastModified = in.readLong();
        mimeType = in.readString();
        state = in.readInt();
    }

    public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {
        @Override
        public final FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public final FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeString(displayName);
        dest.writeLong(lastModified);
        dest.writeString(mimeType);
        dest.writeInt(state);
    }
}
