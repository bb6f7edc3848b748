package ora.lib.videocompress.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.io.Serializable;
import java.util.Objects;

/**
 * A video on the device: its media id, file path and size, and the metadata read from the file.
 */
public class VideoInfo implements Serializable {
    public final long id;
    public final String data;
    public final long size;
    public long duration;
    public int orientation;
    public int width;
    public int height;

    public VideoInfo(long id, String data, long size) {
        this.id = id;
        this.data = data;
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoInfo)) {
            return false;
        }
        VideoInfo other = (VideoInfo) o;
        return id == other.id && Objects.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, data);
    }

    /** Compares videos by id for list updates, and by their shown fields for content. */
    public static class DiffCallback extends DiffUtil.ItemCallback<VideoInfo> {
        @Override
        public boolean areItemsTheSame(@NonNull VideoInfo oldItem, @NonNull VideoInfo newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull VideoInfo oldItem, @NonNull VideoInfo newItem) {
            return oldItem.equals(newItem) && oldItem.size == newItem.size
                    && oldItem.width == newItem.width && oldItem.height == newItem.height
                    && oldItem.orientation == newItem.orientation;
        }
    }
}
