package applock.ui.adapter;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import fw.LockableApp;
import ora.lib.applock.ui.activity.AddAppLockActivity;
import storage.manager.ora.R;

/**
 * The apps that can be added to app lock, narrowed by the search text; a tap checks or unchecks an
 * app, and saving is possible once one is checked.
 */
public final class AddAppLockAdapter extends RecyclerView.Adapter<AddAppLockAdapter.AppViewHolder> {
    public final AddAppLockActivity activity;
    public List<LockableApp> apps = new ArrayList<>();
    public List<LockableApp> filteredApps = new ArrayList<>();
    public final HashSet<LockableApp> selectedLockInfos = new HashSet<>();

    /** Keeps the apps whose name contains the text, ignoring case; a null or empty text keeps all. */
    public final Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<LockableApp> result = new ArrayList<>();
            String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
            for (LockableApp app : apps) {
                if (query.isEmpty() || (app.appName != null && app.appName.toLowerCase(Locale.getDefault()).contains(query))) {
                    result.add(app);
                }
            }
            FilterResults results = new FilterResults();
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredApps = (List<LockableApp>) results.values;
            notifyDataSetChanged();
        }
    };

    public AddAppLockAdapter(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return filteredApps.size();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(AppEventsHelper.a(parent, R.layout.grid_item_applock_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        LockableApp app = filteredApps.get(position);
        holder.nameView.setText(app.appName);
        try {
            holder.iconView.setImageDrawable(activity.getPackageManager().getApplicationIcon(app.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.iconView.setImageDrawable(null);
        }
        holder.checkView.setImageResource(selectedLockInfos.contains(app)
                ? R.drawable.ic_vector_check_primary : R.drawable.ic_vector_gray_check);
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
            int position = getBindingAdapterPosition();
            if (position < 0 || position >= filteredApps.size()) {
                return;
            }
            LockableApp app = filteredApps.get(position);
            if (!selectedLockInfos.remove(app)) {
                selectedLockInfos.add(app);
            }
            notifyItemChanged(position);
            if (activity.saveButton != null) {
                activity.saveButton.setEnabled(!selectedLockInfos.isEmpty());
            }
        }
    }
}
