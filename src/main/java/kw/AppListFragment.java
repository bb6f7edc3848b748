package kw;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lockcore.AppLockManager;

/** The app lock's first page: the apps that are locked, each with its icon and name. */
public class AppListFragment extends Fragment {
    private final AppAdapter adapter = new AppAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks may have changed on another screen, so the list is read again each time.
        adapter.setApps(AppLockManager.getInstance(requireContext()).getLockedApps());
    }

    private static final class AppAdapter extends RecyclerView.Adapter<AppViewHolder> {
        private final List<String> packageNames = new ArrayList<>();

        @SuppressWarnings("NotifyDataSetChanged")
        void setApps(List<String> apps) {
            packageNames.clear();
            packageNames.addAll(apps);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return packageNames.size();
        }

        @NonNull
        @Override
        public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AppViewHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
            String packageName = packageNames.get(position);
            PackageManager packageManager = holder.itemView.getContext().getPackageManager();
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                holder.nameView.setText(packageManager.getApplicationLabel(info));
                holder.iconView.setImageDrawable(packageManager.getApplicationIcon(info));
            } catch (PackageManager.NameNotFoundException e) {
                holder.nameView.setText(packageName);
                holder.iconView.setImageDrawable(null);
            }
        }
    }

    private static final class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;

        final TextView nameView;

        AppViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            layout.setPadding(padding, padding, padding, padding);
            iconView = new ImageView(context);
            int size = padding * 3;
            layout.addView(iconView, new LinearLayout.LayoutParams(size, size));
            nameView = new TextView(context);
            nameView.setPadding(padding, 0, 0, 0);
            layout.addView(nameView);
        }
    }
}
