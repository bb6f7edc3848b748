/*
 * Describes one image on disk and serves it to the photo viewer through the PhotoItem getters,
 * while Parcelable lets it travel between Android components. The final fields are fixed at
 * construction. compressedPath and compressedSize are the only mutable state, and they are carried
 * through the parcel as well. Identity is by imageId alone, so two equal models may differ in
 * every other field.
 */
package ora.lib.jalrivia.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import ora.photo.ui.PhotoViewFragment;

public class ImageModel implements PhotoViewFragment.PhotoItem, Parcelable {

    public final long imageId;
    public final String path;
    public final long size;
    public final long dateAdded;
    public final long dateTaken;
    public final String title;
    public final int width;
    public final int height;
    public final String mimeType;

    /**
     * Mutable, unlike the fields above; it stays null, and compressedSize stays 0, until assigned
     * after construction.
     */
    public String compressedPath;

    public long compressedSize;

    /**
     * Arguments map by position, not by name: the dateTaken argument is stored in dateAdded and
     * lastModified is stored in dateTaken, so callers must pass them in that order.
     */
    public ImageModel(int width, int height, long id, long size,
                      long dateTaken, long lastModified, String absolutePath, String displayName, String mimeType) {
        this.imageId = id;
        this.path = absolutePath;
        this.size = size;
        this.dateAdded = dateTaken;
        this.dateTaken = lastModified;
        this.title = displayName;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding a field means
     * changing both methods together.
     */
    public ImageModel(Parcel in) {
        imageId = in.readLong();
        path = in.readString();
        size = in.readLong();
        dateAdded = in.readLong();
        dateTaken = in.readLong();
        title = in.readString();
        width = in.readInt();
        height = in.readInt();
        mimeType = in.readString();
        compressedPath = in.readString();
        compressedSize = in.readLong();
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public long getLastModified() {
        // Falls back to dateAdded when dateTaken is 0; for example, dateTaken 0 and dateAdded 1700
        // gives 1700.
        return dateTaken != 0 ? dateTaken : dateAdded;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(imageId);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(dateAdded);
        dest.writeLong(dateTaken);
        dest.writeString(title);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(mimeType);
        dest.writeString(compressedPath);
        dest.writeLong(compressedSize);
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ImageModel that = (ImageModel) o;
        // Only imageId is compared, so two models with the same id count as equal even if their
        // paths or compression results differ; hashCode follows the same rule.
        return imageId == that.imageId;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(imageId).hashCode();
    }

    @Override
    public String toString() {
        return "ImageModel{" +
                "id='" + imageId + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", mDateAdded=" + dateAdded +
                ", mDateTaken=" + dateTaken +
                ", title='" + title + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", mimeType='" + mimeType + '\'' +
                ", compressedPath='" + compressedPath + '\'' +
                ", mCompressedSize=" + compressedSize +
                '}';
    }
}
