/*
 * Shows each image in images as a thumbnail whose whole item view is an ImageView. Each thumbnail
 * is wired through ScrollerClickListener so a tap scrolls the preview fragment's gallery to the
 * same position.
 */
package app.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsHelper;

import java.util.ArrayList;

import jalrivia.ui.preview.ForwardingCallback;

import ora.lib.jalrivia.ui.models.ImageModel;

import storage.manager.ora.R;

public final class ScrollerAdapter extends RecyclerView.Adapter {
    public final ArrayList images = new ArrayList();
    /**
     * Left null until set from outside; taps are ignored while it is null.
     */
    public ForwardingCallback fragmentHolder;

    public static final class ScrollerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ScrollerViewHolder(View view) {
            super(view);
            // The inflated item layout must have an ImageView as its root view, or this cast
            // throws.
            image = (ImageView) view;
        }
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ScrollerViewHolder viewHolder = (ScrollerViewHolder) holder;
        ImageView imageView = viewHolder.image;
        com.bumptech.glide.Glide.with(imageView.getContext()).load(((ImageModel) this.images.get(i)).path).into(imageView);
        // A new listener is made on each bind because the holder is reused for other positions;
        // each listener keeps the position it was bound with.
        imageView.setOnClickListener(new ScrollerClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ScrollerViewHolder(AppEventsHelper.a(parent, R.layout.item_scroller_view, parent, false));
    }
}
