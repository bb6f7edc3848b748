/*
 * Lists disguise-app choices, each with an icon, a name and a toggle showing whether it is
 * selected. A row click does not change the selection here. Instead it asks the
 * DisguiseLockPresenter, reached through the LazyCacheSupplier's target activity, to select or
 * unselect that app. The toggle is set only in onBindViewHolder, so a new state shows once the row
 * is bound again.
 */
package applock.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lock.listener.LazyCacheSupplier;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsHelper;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;
import com.welvelix.common.ui.thinklist.ThinkToggleButton;

import model.AppIconModel;
import fw.DisguiseApp;

import java.util.List;

import mvp.DisguiseLockPresenter;

import ora.lib.applock.ui.activity.DisguiseLockActivity;

import storage.manager.ora.R;

public final class DisguiseAppAdapter extends RecyclerView.Adapter {
    /**
     * Null means an empty list.
     */
    public List<DisguiseApp> apps;
    /**
     * Its target is cast to DisguiseLockActivity to reach the presenter; with none set, clicks do
     * nothing.
     */
    public LazyCacheSupplier presenter;

    public final class DisguiseAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ThinkToggleButton checkToggle;
        public final ImageView iconView;
        public final TextView nameView;

        public DisguiseAppViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            nameView = view.findViewById(R.id.tv_name);
            checkToggle = view.findViewById(R.id.cb_select);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            // The range check also rejects NO_POSITION (-1), which occurs while the adapter is
            // updating.
            if (bindingAdapterPosition >= 0 && bindingAdapterPosition < getItemCount()) {
                DisguiseApp disguiseApp = DisguiseAppAdapter.this.apps.get(bindingAdapterPosition);
                LazyCacheSupplier clickListener = DisguiseAppAdapter.this.presenter;
                if (clickListener != null) {
                    PresentableBaseActivity activity = (DisguiseLockActivity) clickListener.target;
                    // The current selected flag decides the call: a selected app is unselected and
                    // an unselected app is selected.
                    if (disguiseApp.selected) {
                        ((DisguiseLockPresenter) activity.presenterDelegate.get()).unselectApp(disguiseApp);
                        return;
                    }
                    ((DisguiseLockPresenter) activity.presenterDelegate.get()).selectApp(disguiseApp);
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        List<DisguiseApp> list = this.apps;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DisguiseAppViewHolder disguiseAppViewHolder = (DisguiseAppViewHolder) viewHolder;
        Context context = disguiseAppViewHolder.itemView.getContext();
        DisguiseApp disguiseApp = this.apps.get(i);
        TextView textView = disguiseAppViewHolder.nameView;
        // loadName runs before name is read, so the label shows the loaded name.
        disguiseApp.loadName(context);
        textView.setText(disguiseApp.name);
        ThinkToggleButton thinkToggleButton = disguiseAppViewHolder.checkToggle;
        boolean selected = disguiseApp.selected;
        // The toggle is set from the selected flag on every bind, so a recycled row does not keep
        // the previous app's state.
        if (selected) {
            thinkToggleButton.turnOn(false);
        } else {
            thinkToggleButton.turnOff(false);
        }
        ImageView imageView = disguiseAppViewHolder.iconView;
        Glide.with(imageView.getContext()).load(new AppIconModel(disguiseApp.packageName)).into(imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DisguiseAppViewHolder(AppEventsHelper.a(viewGroup, R.layout.list_item_disguise_applock, viewGroup, false));
    }
}
