package applock.ui.adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsHelper;

import java.util.HashSet;
import java.util.List;

import fw.LockableApp;
import ry.SelectableAdapter;
import storage.manager.ora.R;

/**
 * The apps offered when app lock is first set up, each with a check mark; while selectable, a tap
 * checks or unchecks the app.
 */
public final class InitAppLockAdapter extends SelectableAdapter<InitAppLockAdapter.AppViewHolder> {
    public final Activity activity;
    public List<LockableApp> apps;
    public final HashSet<LockableApp> selectedApps = new HashSet<>();
    public boolean selectable;
    public AppEventsHelper appEventsHelper;
    public OnSelectionChangedListener selectionChangedListener;

    public InitAppLockAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(AppEventsHelper.a(parent, R.layout.grid_item_applock_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        LockableApp app = apps.get(position);
        holder.nameView.setText(app.appName);
        try {
            holder.iconView.setImageDrawable(activity.getPackageManager().getApplicationIcon(app.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.iconView.setImageDrawable(null);
        }
        holder.checkView.setImageResource(selectedApps.contains(app)
                ? R.drawable.ic_vector_check_primary : R.drawable.ic_vector_gray_check);
    }

    @Override
    public boolean toggleSelection(int position) {
        if (position < 0 || position >= getItemCount()) {
            return false;
        }
        LockableApp app = apps.get(position);
        if (!selectedApps.remove(app)) {
            selectedApps.add(app);
        }
        notifyItemChanged(position);
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged();
        }
        return true;
    }

    /** One app row. */
    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final ImageView checkView;
        public final TextView nameView;

        public AppViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            checkView = view.findViewById(R.id.iv_check);
            nameView = view.findViewById(R.id.tv_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (selectable) {
                toggleSelection(getBindingAdapterPosition());
            }
        }
    }
}
