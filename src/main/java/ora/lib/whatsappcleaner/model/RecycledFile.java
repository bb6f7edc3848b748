/*
 * Describes one entry in the recycle bin: its record id, the path it was deleted from, the uuid
 * used to locate the kept copy, when it was deleted and its type. All fields are final and set
 * once, either directly or from a Parcel. The Parcel constructor and writeToParcel use the same
 * field order, and toString gives a one-line form for logs.
 */
package ora.lib.whatsappcleaner.model;

import android.os.Parcel;
import android.os.Parcelable;


public class RecycledFile implements Parcelable {
    public static final Parcelable.Creator<RecycledFile> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new RecycledFile(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new RecycledFile[size];
        }
    };
    public final long deletedTime;
    public final long id;
    public final String sourcePath;
    public final int type;
    public final String uuid;

    public RecycledFile(long id, String sourcePath, String uuid, long deletedTime, int type) {
        this.id = id;
        this.sourcePath = sourcePath;
        this.uuid = uuid;
        this.deletedTime = deletedTime;
        this.type = type;
    }

    /**
     * Reads id, sourcePath, uuid, deletedTime, type in the same order writeToParcel writes them.
     */
    public RecycledFile(Parcel parcel) {
        this.id = parcel.readLong();
        this.sourcePath = parcel.readString();
        this.uuid = parcel.readString();
        this.deletedTime = parcel.readLong();
        this.type = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // Example output: RecycledFile{id=3, sourcePath='/a.jpg', uuid='u1', deletedTime=1000,
        // type=1}, with quotes only around the two string fields.
        StringBuilder sb = new StringBuilder("RecycledFile{id=");
        sb.append(this.id);
        sb.append(", sourcePath='");
        sb.append(this.sourcePath);
        sb.append("', uuid='");
        sb.append(this.uuid);
        sb.append("', deletedTime=");
        sb.append(this.deletedTime);
        sb.append(", type=");
        return sb.append(this.type).append('}').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field order must stay in step with the Parcel constructor.
        parcel.writeLong(this.id);
        parcel.writeString(this.sourcePath);
        parcel.writeString(this.uuid);
        parcel.writeLong(this.deletedTime);
        parcel.writeInt(this.type);
    }
}
