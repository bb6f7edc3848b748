/*
 * Holds one scanned file's path, size, hash, modification time and type, orders itself newest
 * first, and can be passed between Android components as a Parcel. The Parcel constructor and
 * writeToParcel form one wire format and must keep the same field order. Only the five value
 * fields travel through the Parcel, not the File reference.
 */
package ora.lib.whatsappcleaner.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class FileInfo implements Comparable, Parcelable {
    public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new FileInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new FileInfo[size];
        }
    };
    /**
     * The only mutable field, and the only one left out of the Parcel, so it is null on any
     * instance built by the Parcel constructor.
     */
    public File file;
    public final String hash;
    public final long modifiedTime;
    public final String path;
    public final long size;
    public final int type;

    /**
     * Reads path, size, hash, modifiedTime, type in exactly the order writeToParcel writes them; a
     * mismatch would shift every later value into the wrong field.
     */
    public FileInfo(Parcel parcel) {
        this.path = parcel.readString();
        this.size = parcel.readLong();
        this.hash = parcel.readString();
        this.modifiedTime = parcel.readLong();
        this.type = parcel.readInt();
    }

    public FileInfo(File file, int type, String path, String hash, long size, long modifiedTime) {
        this.file = file;
        this.type = type;
        this.path = path;
        this.hash = hash;
        this.size = size;
        this.modifiedTime = modifiedTime;
    }

    // Newest first; equal times are ordered by path.
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        FileInfo fileInfo = (FileInfo) obj;
        long otherTime = fileInfo.modifiedTime;
        long thisTime = this.modifiedTime;
        // Example: this at 200 and the other at 100 gives 100 > 0 and returns -1, so the newer
        // file sorts first; this at 100 against 200 falls through to return 1.
        if (thisTime - otherTime > 0) {
            return -1;
        }
        return thisTime == otherTime ? this.path.compareTo(fileInfo.path) : 1;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // This write order is the format the Parcel constructor reads back; change both together.
        parcel.writeString(this.path);
        parcel.writeLong(this.size);
        parcel.writeString(this.hash);
        parcel.writeLong(this.modifiedTime);
        parcel.writeInt(this.type);
    }
}
