/*
 * Lists GameApp entries, each row with a Glide-loaded logo and its label. A long press on a row
 * opens SelmeMexMainActivity's ConfirmRemoveGameDialogFragment, passing the GameApp and its
 * adapter position as fragment arguments. The listener and apps fields are public and assigned
 * from outside: a null listener disables the dialog, and a null apps list shows no rows. Plain row
 * clicks only log, while the add button gets a ClickListener built with this holder and the value
 * 2.
 */
package adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsHelper;

import clicks.ClickListener;

import logging.Logger;

import java.util.List;

import logutil.DebugLogger;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

import storage.manager.ora.R;

public final class SelmeMexAppAdapter extends RecyclerView.Adapter<SelmeMexAppAdapter.SelmeMexAppViewHolder> {
    public static final Logger logger = new Logger("SelmeMexAppAdapter");
    /**
     * Provides the activity the confirmation dialog is shown in.
     */
    public SelmeMexMainActivity.AppAdapterListener listener;
    public List<GameApp> apps;

    public final SelmeMexAppViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new SelmeMexAppViewHolder(AppEventsHelper.a(viewGroup, R.layout.list_item_game_assistant_app, viewGroup, false));
    }

    public final void onBindViewHolder(final SelmeMexAppViewHolder selmeMexAppViewHolder, final int n) {
        DebugLogger.log("==> onBindViewHolder position: ", n, logger);
        final GameApp gameApp = this.apps.get(n);
        // Glide and the label lookup use the row view's own context, so this adapter needs no
        // activity field.
        Glide.with(selmeMexAppViewHolder.logoView.getContext()).load(gameApp).into(selmeMexAppViewHolder.logoView);
        selmeMexAppViewHolder.labelView.setText(gameApp.getAppLabel(selmeMexAppViewHolder.labelView.getContext()));
    }

    public final int getItemCount() {
        return (this.apps == null) ? 0 : this.apps.size();
    }


    public final class SelmeMexAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener
    {
        public final ImageView logoView;
        public final TextView labelView;

        public SelmeMexAppViewHolder(final View view) {
            super(view);
            this.logoView = view.findViewById(R.id.iv_logo);
            this.labelView = view.findViewById(R.id.tv_label);
            ((Button)view.findViewById(R.id.btn_add)).setOnClickListener((View.OnClickListener)new ClickListener(this, 2));
            view.setOnClickListener((View.OnClickListener)this);
            view.setOnLongClickListener((View.OnLongClickListener)this);
        }

        public final void onClick(final View view) {
            SelmeMexAppAdapter.logger.debug("==> onClick");
        }

        public final boolean onLongClick(final View view) {
            SelmeMexAppAdapter.logger.debug("==> onLongClick");
            // The position is read at press time and is negative once the holder is unbound, which
            // the check below rejects.
            final int bindingAdapterPosition = this.getBindingAdapterPosition();
            if (SelmeMexAppAdapter.this.listener != null && bindingAdapterPosition >= 0 && bindingAdapterPosition < SelmeMexAppAdapter.this.apps.size()) {
                final GameApp gameApp = SelmeMexAppAdapter.this.apps.get(bindingAdapterPosition);
                final SelmeMexMainActivity.AppAdapterListener listener = SelmeMexAppAdapter.this.listener;
                final SelmeMexMainActivity.ConfirmRemoveGameDialogFragment confirmRemoveGameDialogFragment = new SelmeMexMainActivity.ConfirmRemoveGameDialogFragment();
                final Bundle arguments = new Bundle();
                // GameApp is stored as a Parcelable; the position saved next to it is the one at
                // press time, so it can go stale if the list changes while the dialog is open.
                arguments.putParcelable("key_file_info", gameApp);
                arguments.putInt("key_adapter_position", bindingAdapterPosition);
                confirmRemoveGameDialogFragment.setArguments(arguments);
                // The dialog is shown on the listener's activity under the tag
                // "ConfirmDeleteDialogFragment".
                confirmRemoveGameDialogFragment.showDialog(listener.activity, "ConfirmDeleteDialogFragment");
            }
            // Every long press is consumed, even when no dialog opens, so no click follows it.
            return true;
        }
    }
}
