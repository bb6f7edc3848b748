package clipadapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kn.OptionsPopupMenu;
import ora.lib.clipboardmanager.model.ClipContent;
import ora.lib.clipboardmanager.ui.activity.ClipContentActionListener;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import storage.manager.ora.R;

/**
 * Rows of the clipboard history: each clip's text and when it was copied. Tapping a row offers to
 * open the clip's detail or delete it.
 */
public final class ClipAdapter extends RecyclerView.Adapter<ClipAdapter.ClipViewHolder> {
    public Context context;
    public ClipboardManagerActivity.AdapterListener listener;
    public ArrayList<ClipContent> clips;

    @Override
    public int getItemCount() {
        return clips == null ? 0 : clips.size();
    }

    @NonNull
    @Override
    public ClipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClipViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_clip_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClipViewHolder holder, int position) {
        ClipContent clip = clips.get(position);
        holder.contentText.setText(clip.content);
        holder.timeText.setText(DateUtils.formatDateTime(context, clip.time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
    }

    /** One history row. */
    public final class ClipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView contentText;
        public final TextView timeText;

        public ClipViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            timeText = itemView.findViewById(R.id.tv_time);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Action 1 deletes the clip, any other opens its detail.
            OptionsPopupMenu menu = new OptionsPopupMenu(context, view);
            menu.items.add(new OptionsPopupMenu.Item(0, context.getString(R.string.view)));
            menu.items.add(new OptionsPopupMenu.Item(1, context.getString(R.string.delete)));
            menu.listener = new ClipContentActionListener(listener, clips.get(position));
            menu.show();
        }
    }
}
