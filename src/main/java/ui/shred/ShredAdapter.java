/*
 * Lists the files chosen for shredding, each row showing an icon, name, size and a play marker for
 * videos. Each row also has a delete button that removes it. items is a public list that callers
 * fill. The delete click, handled by ShredClickListener with action 0, removes the entry and
 * notifies the adapter and, if set, the callback.
 */
package ui.shred;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsHelper;

import utils.DensityUtils;

import io.bidmachine.ToolkitFeatureClickListener;

import java.util.ArrayList;

import format.NumberFormatter;

import shredmodels.ShredFile;

import shredui.FileIconLoader;

import storage.manager.ora.R;

public final class ShredAdapter extends RecyclerView.Adapter {
    /**
     * Holds ShredFile objects. Changes made to it outside the adapter need their own notify calls,
     * or the RecyclerView will show stale rows.
     */
    public final ArrayList items;
    public final ToolkitFeatureClickListener callback;

    public ShredAdapter(ToolkitFeatureClickListener callback) {
        this.callback = callback;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder document, int screenshot) {
        ShredAdapter.ItemViewHolder file = (ItemViewHolder) document;
        ShredFile shredFile = (ShredFile) this.items.get(screenshot);
        FileIconLoader.loadIcon(shredFile, file.icon);
        file.nameText.setText(shredFile.name);
        file.sizeText.setText(NumberFormatter.formatSize(1, shredFile.size));
        int i = shredFile.type;
        // 0 and 8 are View.VISIBLE and View.GONE, so only files of type 12 show the play icon.
        file.playIcon.setVisibility((i == 12) ? 0 : 8);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int screenshot) {
        return new ItemViewHolder(AppEventsHelper.a(parent, R.layout.list_item_file_shredder, parent, false));
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView nameText;
        public final TextView sizeText;
        public final ImageView playIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.iv_icon);
            ImageView delete = itemView.findViewById(R.id.iv_delete);
            this.playIcon = itemView.findViewById(R.id.iv_play);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.sizeText = itemView.findViewById(R.id.tv_size);
            // The delete button's touch area is given a value of 10dp converted to pixels.
            NumberFormatter.expandTouchArea(DensityUtils.dpToPx(10.0f), delete);
            // Action 0 makes the listener remove this holder's current row from the owning
            // adapter.
            delete.setOnClickListener(new ShredClickListener(this, 0));
        }

        /**
         * Lets the click listener reach the enclosing adapter's items and callback, since the
         * holder is an inner class.
         */
        ShredAdapter getOwnerAdapter() {
            return ShredAdapter.this;
        }
    }
}
