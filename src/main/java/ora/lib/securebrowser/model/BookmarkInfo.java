/*
 * Immutable bookmark record that can be written to and read from a Parcel, for example inside an
 * Intent or Bundle. Equality and hashing use only bookmarkId, so two records with the same id
 * count as equal even when their url, title or times differ.
 */
package ora.lib.securebrowser.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BookmarkInfo implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, as the Parcelable contract requires.
     */
    public static final Parcelable.Creator<BookmarkInfo> CREATOR = new Parcelable.Creator<BookmarkInfo>() {
        @Override
        public final BookmarkInfo createFromParcel(Parcel in) {
            return new BookmarkInfo(in);
        }

        @Override
        public final BookmarkInfo[] newArray(int size) {
            return new BookmarkInfo[size];
        }
    };

    public final long bookmarkId;
    public final String url;
    public final String title;

    public final long createdTime;

    public final long lastVisitTime;

    /**
     * The argument order differs from the field order: both times come before url and title.
     */
    public BookmarkInfo(long bookmarkId, long createdTime, long lastVisitTime, String url, String title) {
        this.bookmarkId = bookmarkId;
        this.url = url;
        this.title = title;
        this.createdTime = createdTime;
        this.lastVisitTime = lastVisitTime;
    }

    public BookmarkInfo(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. Changing one side
        // without the other shifts every later value.
        bookmarkId = in.readLong();
        url = in.readString();
        title = in.readString();
        createdTime = in.readLong();
        lastVisitTime = in.readLong();
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BookmarkInfo that = (BookmarkInfo) o;
        return bookmarkId == that.bookmarkId;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares only the id.
        return Long.hashCode(bookmarkId);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(bookmarkId);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeLong(createdTime);
        dest.writeLong(lastVisitTime);
    }
}
