/*
 * Lists break-in alert records read from a database cursor and lets the user open, select or
 * delete them. The cursor is wrapped in an AlertCursor that holds its column indexes, and
 * swapCursor replaces that wrapper. getAlertItem and onBindViewHolder both move the one shared
 * cursor to a position before reading, so each read must reposition first. The selection is kept
 * in selectedItems and is passed to the BreakInAlertUpdater after each change. Depending on
 * selectionMode, a row click either toggles selection or opens the detail screen, and a long click
 * raises a delete confirmation.
 */
package applock.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsHelper;
import com.welvelix.common.ui.view.ThCheckBox;
import com.welvelix.common.ui.view.ThinkRecyclerView;

import data.AlertCursor;
import data.AlertRecords;

import format.NumberFormatter;

import com.bumptech.glide.RequestManager;

import log.Logger;

import java.io.File;
import java.util.HashMap;

import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.applock.ui.activity.BreakInAlertUpdater;

import storage.manager.ora.R;

public final class BreakInAlertListAdapter extends RecyclerView.Adapter implements ThinkRecyclerView.EmptyChecker {
    public static final Logger LOG = Logger.create(BreakInAlertListAdapter.class);
    /**
     * When true, rows show a checkbox, a click toggles selection instead of opening the detail
     * screen, and long clicks are ignored.
     */
    public boolean selectionMode;
    /**
     * Holds the current cursor and its column indexes; when it is null the list counts as empty.
     */
    public AlertCursor alertCursor;
    /**
     * Receives the selection map after every change and gives access to the list activity. With
     * none set, clicks and long clicks do nothing.
     */
    public BreakInAlertUpdater listener;
    /**
     * Raw map from boxed Long alert id to photo path, so each selected alert carries its photo
     * path along with its id.
     */
    public HashMap selectedItems;

    /**
     * Builds a detached AlertItem from the row at position i, copying its fields so the result
     * stays valid after the cursor moves again. It returns null only when no AlertCursor is set,
     * and it leaves the cursor at that position.
     */
    public final AlertRecords.AlertItem getAlertItem(int i) {
        AlertCursor cursorHolder = alertCursor;
        if (cursorHolder == null) {
            return null;
        }
        Cursor cursor = cursorHolder.cursor;
        if (cursor != null) {
            cursor.moveToPosition(i);
        }
        AlertCursor alertCursor = this.alertCursor;
        Cursor rowCursor = alertCursor.cursor;
        AlertRecords.AlertItem alertItem = new AlertRecords.AlertItem();
        alertCursor.getAlertId();
        alertItem.time = rowCursor.getLong(alertCursor.timeColumn);
        alertItem.photoPath = rowCursor.getString(alertCursor.photoPathColumn);
        alertItem.lockType = rowCursor.getInt(alertCursor.lockTypeColumn);
        alertItem.lockCode = rowCursor.getString(alertCursor.lockCodeColumn);
        alertItem.packageName = rowCursor.getString(alertCursor.packageNameColumn);
        return alertItem;
    }

    /**
     * Acts only when a different cursor is given, so passing the current one does nothing. The old
     * wrapper is closed first. The selection is then cleared, because its ids belong to the
     * previous result set, and the listener receives the empty map. This reads alertCursor without
     * a check, so a wrapper must already be set.
     */
    public final void swapCursor(Cursor cursor) {
        HashMap hashMap = selectedItems;
        AlertCursor alertCursor = this.alertCursor;
        if (alertCursor.cursor != cursor) {
            alertCursor.close();
            this.alertCursor = new AlertCursor(cursor);
            hashMap.clear();
            if (listener != null) {
                listener.updateSelection(hashMap);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Reports zero rows both when no wrapper is set and when the wrapper holds no cursor.
        if (alertCursor == null) {
            return 0;
        }
        Cursor cursor = alertCursor.cursor;
        if (cursor == null) {
            return 0;
        }
        return cursor.getCount();
    }

    /**
     * Lets ThinkRecyclerView decide whether to show its empty view; true exactly when getItemCount
     * is zero.
     */
    @Override
    public final boolean isEmpty() {
        return getItemCount() <= 0;
    }

    /**
     * Moves the shared cursor to i, then fills the row from it. The alert id and photo path are
     * stored on the holder so the click handlers can use them without going back to the cursor.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlertViewHolder alertViewHolder = (AlertViewHolder) viewHolder;
        Cursor cursor = alertCursor.cursor;
        if (cursor != null) {
            cursor.moveToPosition(i);
        }
        alertViewHolder.alertId = alertCursor.getAlertId();
        TextView textView = alertViewHolder.descView;
        ThCheckBox thCheckBox = alertViewHolder.checkBox;
        alertViewHolder.photoPath = alertCursor.cursor.getString(alertCursor.photoPathColumn);
        File file = new File(alertViewHolder.photoPath);
        ((RequestManager) Glide.with(alertViewHolder.itemView.getContext())).load(file).into(alertViewHolder.photoView);
        Context context = alertViewHolder.itemView.getContext();
        String formatTime = NumberFormatter.formatTime(context, alertCursor.cursor.getLong(alertCursor.timeColumn));
        alertViewHolder.timeView.setText(formatTime);
        // The lock type picks the description: 1 shows the pattern-attempt text with no code, 2
        // inserts the entered code from lockCodeColumn into the PIN text, and any other value only
        // logs a warning without setting the text.
        int i2 = alertCursor.cursor.getInt(alertCursor.lockTypeColumn);
        switch (i2) {
            case 1:
                textView.setText(R.string.break_in_alert_attempt_code_pattern);
                break;
            case 2:
                textView.setText(context.getString(R.string.break_in_alert_attempt_code_pin, new Object[]{alertCursor.cursor.getString(alertCursor.lockCodeColumn)}));
                break;
            default:
                LOG.warn("Unknown locking type: " + i2, null);
                break;
        }
        // The checkbox reflects whether this alert id is in selectedItems. The long id is boxed to
        // a Long for the lookup, matching the keys that onClick stores.
        if (selectionMode) {
            thCheckBox.setVisibility(View.VISIBLE);
            thCheckBox.setChecked(selectedItems.containsKey(alertViewHolder.alertId));
            return;
        }
        thCheckBox.setVisibility(View.GONE);
    }

    /**
     * The view type is ignored, so every row uses the edit-alert item layout and the same holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AlertViewHolder(AppEventsHelper.a(viewGroup, R.layout.list_item_edit_break_in_alert, viewGroup, false));
    }

    /**
     * Row holder that caches its child views and handles both clicks and long clicks for its row;
     * alertId stays 0 until the row is first bound.
     */
    public final class AlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public long alertId = 0;
        public final ThCheckBox checkBox;
        public final TextView descView;
        public String photoPath;
        public final ImageView photoView;
        public final TextView timeView;

        public AlertViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.iv_break_in_alert);
            timeView = view.findViewById(R.id.tv_time);
            descView = view.findViewById(R.id.tv_error_desc);
            checkBox = view.findViewById(R.id.cb_select);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            HashMap hashMap = selectedItems;
            BreakInAlertUpdater updater = listener;
            if (updater != null) {
                // Flips the checkbox, then adds the id with its photo path if it was unchecked or
                // removes it if it was checked. For example, an unchecked alert 42 becomes the
                // entry 42 mapped to its photo path. notifyItemChanged rebinds the row so the
                // checkbox matches the map, and the listener then receives that map.
                if (selectionMode) {
                    boolean wasChecked = checkBox.checked;
                    checkBox.setChecked(!wasChecked);
                    if (!wasChecked) {
                        hashMap.put(alertId, photoPath);
                    } else {
                        hashMap.remove(Long.valueOf(alertId));
                    }
                    notifyItemChanged(bindingAdapterPosition);
                    listener.updateSelection(hashMap);
                    return;
                }
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Outside selection mode the row is re-read through the activity's adapter at this
                // position. Its time, photo path and package name are sent as extras to the detail
                // activity, and a null item is only logged.
                BreakInAlertListActivity activity = updater.activity;
                AlertRecords.AlertItem alertItem = activity.alertAdapter.getAlertItem(bindingAdapterPosition);
                if (alertItem != null) {
                    Intent intent = new Intent(activity, BreakInAlertDetailActivity.class);
                    intent.putExtra("time", alertItem.time);
                    intent.putExtra("photo_path", alertItem.photoPath);
                    intent.putExtra("package_name", alertItem.packageName);
                    activity.startActivity(intent);
                    return;
                }
                BreakInAlertListActivity.logger.warn("BreakInEvent get from adapter is null.", null);
            }
        }

        @Override
        public final boolean onLongClick(View view) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            BreakInAlertUpdater updater = listener;
            // Acts only outside selection mode and with a valid position. The confirmation
            // dialog's arguments carry the alert id, the position and the photo path.
            if (updater != null && !selectionMode && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                long id = alertId;
                BreakInAlertListActivity activity = updater.activity;
                AlertRecords.AlertItem alertItem = activity.alertAdapter.getAlertItem(bindingAdapterPosition);
                if (alertItem != null) {
                    String string = alertItem.photoPath;
                    BreakInAlertListActivity.ConfirmDeleteAlertDialog confirmDeleteAlertDialog = new BreakInAlertListActivity.ConfirmDeleteAlertDialog();
                    Bundle bundle = new Bundle();
                    bundle.putLong("alert_id", id);
                    bundle.putInt("position", bindingAdapterPosition);
                    bundle.putString("photo_path", string);
                    confirmDeleteAlertDialog.setArguments(bundle);
                    confirmDeleteAlertDialog.showSafely(activity, "DeleteOneAlertConfirmDialogFragment");
                } else {
                    BreakInAlertListActivity.logger.warn("BreakInEvent get from adapter is null.", null);
                }
            }
            // Returning true consumes the long press in every case, so no click is delivered after
            // it.
            return true;
        }
    }
}
