/*
 * Shows GameApp entries in a grid, each cell with an icon, a name and a check mark that reflects
 * whether the app is in selectedApps. toggleSelection flips that membership for one position. A
 * tap on a cell passes its position to the inherited toggleItem, but only while selectionListener
 * is non-null. The activity, apps, selectedApps and selectionListener fields are public and
 * assigned from outside, and selectedApps must be non-null before any cell binds or toggles.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsHelper;

import java.util.HashSet;
import java.util.List;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.RemoveGameActivity;

import checkadapter.SelectableAdapter;

import storage.manager.ora.R;

import touch.ItemTouchCallback;

public final class AppLockAdapter extends SelectableAdapter implements ItemTouchCallback.SelectionListener
{
    public RemoveGameActivity activity;
    public List<GameApp> apps;
    public ora.lib.selmemex.ui.activity.RemoveGameListener selectionListener;
    /**
     * Holds the chosen GameApps; membership follows GameApp equality, not position, so a selection
     * stays with its app when rows move.
     */
    public HashSet selectedApps;

    @Override
    public final long getItemId(final int n) {
        // Same hash-based ids as the add list, again without a null guard on apps.
        return this.apps.get(n).hashCode();
    }

    @Override
    public final int getItemCount() {
        return this.apps == null ? 0 : this.apps.size();
    }

    @Override
    public final AppLockViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return new AppLockViewHolder(AppEventsHelper.a(viewGroup, R.layout.grid_item_applock_app, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final AppLockViewHolder appLockViewHolder = (AppLockViewHolder) viewHolder;
        final GameApp gameApp = this.apps.get(n);
        Glide.with(this.activity.getApplicationContext()).load(gameApp).into(appLockViewHolder.iconView);
        // Both branches set an image, so a recycled cell never keeps the previous app's check
        // state.
        if (this.selectedApps.contains(gameApp)) {
            appLockViewHolder.checkView.setImageResource(R.drawable.ic_vector_check_primary);
        }
        else {
            appLockViewHolder.checkView.setImageResource(R.drawable.ic_vector_gray_check);
        }
        appLockViewHolder.nameView.setText(gameApp.getAppLabel(this.activity));
    }

    @Override
    public final void onItemTouched(final int n) {
    }

    @Override
    public final boolean toggleSelection(final int n) {
        final HashSet selectedApps = this.selectedApps;
        if (n >= 0 && n < this.getItemCount()) {
            final GameApp gameApp = this.apps.get(n);
            if (selectedApps.contains(gameApp)) {
                selectedApps.remove(gameApp);
            }
            else {
                selectedApps.add(gameApp);
            }
            return true;
        }
        return false;
    }

    public final class AppLockViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final ImageView checkView;
        public final TextView nameView;

        public AppLockViewHolder(final View view) {
            super(view);
            this.iconView = view.findViewById(R.id.iv_icon);
            this.checkView = view.findViewById(R.id.iv_check);
            this.nameView = view.findViewById(R.id.tv_name);
            // The whole cell is the click target, not a separate button.
            view.setOnClickListener((View.OnClickListener)this);
        }

        public final void onClick(final View view) {
            final int bindingAdapterPosition = this.getBindingAdapterPosition();
            if (bindingAdapterPosition >= 0) {
                if (bindingAdapterPosition < AppLockAdapter.this.getItemCount()) {
                    // A null selectionListener turns cell taps off, even though the listener
                    // itself is not called here.
                    if (AppLockAdapter.this.selectionListener != null) {
                        final GameApp gameApp = AppLockAdapter.this.apps.get(bindingAdapterPosition);
                        AppLockAdapter.this.toggleItem(bindingAdapterPosition);
                    }
                }
            }
        }
    }
}
