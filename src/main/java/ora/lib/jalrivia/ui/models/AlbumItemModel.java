/*
 * Immutable album entry (name, cover image, image count) that can be passed through an Android
 * Parcel. The Parcel constructor reads the three fields in the same order that writeToParcel
 * writes them, and CREATOR lets the platform rebuild instances from that stream.
 */
package ora.lib.jalrivia.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumItemModel implements Parcelable {
    public final ImageModel coverImage;
    public final String albumName;
    public final int imageCount;

    public AlbumItemModel(String albumName, ImageModel coverImage, int imageCount) {
        this.albumName = albumName;
        this.coverImage = coverImage;
        this.imageCount = imageCount;
    }

    public AlbumItemModel(Parcel in) {
        // The read order must match writeToParcel exactly: cover, then name, then count. The cover
        // is read with ImageModel's class loader so its nested Parcelable can be resolved.
        coverImage = in.readParcelable(ImageModel.class.getClassLoader());
        albumName = in.readString();
        imageCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(coverImage, flags);
        dest.writeString(albumName);
        dest.writeInt(imageCount);
    }

    public static final Creator<AlbumItemModel> CREATOR = new Creator<AlbumItemModel>() {
        @Override
        public AlbumItemModel createFromParcel(Parcel in) {
            return new AlbumItemModel(in);
        }

        @Override
        public AlbumItemModel[] newArray(int size) {
            return new AlbumItemModel[size];
        }
    };
}
