/*
 * Lists the albums in the picker dialog, with one extra leading row for recent images. That row
 * shows the summed image count of all albums and uses the given recent image as its cover. Rows at
 * position 1 and up map to albums at index position - 1. A tap on an album row goes to
 * AlbumClickListener, while the leading row gets its own listener.
 */
package app.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsHelper;

import app.ui.callback.ActivityActionClickListener;

import java.util.ArrayList;
import java.util.List;

import jalrivia.ui.preview.FragmentHolder;

import ora.lib.jalrivia.ui.models.AlbumItemModel;
import ora.lib.jalrivia.ui.models.ImageModel;

import storage.manager.ora.R;

public final class AlbumListAdapter extends RecyclerView.Adapter {

    public final ArrayList albums = new ArrayList();
    public final ImageModel recentImage;

    /**
     * Computed once in the constructor from the given list and never recomputed afterwards.
     */
    public int totalCount = 0;
    /**
     * Set from outside after construction; AlbumClickListener reads it on each tap and ignores
     * taps while it is null.
     */
    public FragmentHolder fragmentHolder;

    public AlbumListAdapter(List<AlbumItemModel> albumList, ImageModel recentImage) {
        albums.addAll(albumList);
        this.recentImage = recentImage;
        for (AlbumItemModel albumItemModel : albumList) {
            totalCount += albumItemModel.imageCount;
        }
    }

    // The first row is the "recently" entry that covers all images
    @Override
    public final int getItemCount() {
        // With 3 albums this returns 4, and position 3 binds albums.get(2).
        return albums.size() + 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppEventsHelper.a(parent, R.layout.list_item_photo_compress_album, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
        if (position == 0) {
            TextView nameTv = holder.name;
            ImageView imageView = holder.image;
            nameTv.setText(nameTv.getResources().getText(R.string.recently));
            // The count is turned into a String first because TextView.setText(int) would read the
            // number as a resource id.
            holder.count.setText("" + this.totalCount);
            com.bumptech.glide.Glide.with(imageView.getContext()).load(this.recentImage.path).into(imageView);
            // Listeners are set on every bind because holders are recycled between the leading row
            // and album rows.
            holder.itemView.setOnClickListener(new ActivityActionClickListener(this, 2));
        } else {
            AlbumItemModel albumItemModel = (AlbumItemModel) this.albums.get(position - 1);
            TextView nameTv = holder.name;
            ImageView imageView = holder.image;
            nameTv.setText(albumItemModel.albumName);
            holder.count.setText("" + albumItemModel.imageCount);
            // Each album needs a non-null coverImage, or binding throws.
            com.bumptech.glide.Glide.with(imageView.getContext()).load(albumItemModel.coverImage.path).into(imageView);
            holder.itemView.setOnClickListener(new AlbumClickListener(this, albumItemModel));
        }
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {

        public final TextView count;
        public final TextView name;
        public final ImageView image;

        public AlbumViewHolder(View view) {
            super(view);
            ImageView image = view.findViewById(R.id.iv_album);
            this.image = image;
            name = view.findViewById(R.id.tv_name_album);
            count = view.findViewById(R.id.tv_count_item_album);
        }
    }
}
