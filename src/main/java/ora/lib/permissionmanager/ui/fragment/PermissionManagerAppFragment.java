package ora.lib.permissionmanager.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import appinfo.AppPermissionInfo;
import f20.PermissionManagerAppPresenterContract;
import f20.PermissionManagerAppView;
import mvp.PresenterBinding;
import mvp.PresenterFragment;
import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import ora.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter;

/**
 * The "Apps" page of the permission manager: user apps that request sensitive permissions, with
 * how many they request. A tap opens the app's permission list.
 */
@PresenterBinding(PermissionManagerAppPresenter.class)
public class PermissionManagerAppFragment extends PresenterFragment<PermissionManagerAppPresenterContract>
        implements PermissionManagerAppView {
    public final AppListAdapter adapter = new AppListAdapter();
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permissions may have changed in the system settings meanwhile.
        PermissionManagerAppPresenterContract presenter = presenterDelegate.getPresenter();
        if (presenter != null) {
            presenter.refreshAppList();
        }
    }

    @Override
    public void showAppList(ArrayList apps) {
        adapter.setApps(apps);
    }

    /** Keeps only apps whose label contains the text, ignoring case; empty text shows all. */
    public void filter(String text) {
        adapter.setFilter(text);
    }

    public static final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
        public final List<AppPermissionInfo> allApps = new ArrayList<>();
        public final List<AppPermissionInfo> shownApps = new ArrayList<>();
        public String filterText = "";

        public void setApps(List<?> apps) {
            allApps.clear();
            for (Object app : apps) {
                allApps.add((AppPermissionInfo) app);
            }
            applyFilter();
        }

        public void setFilter(String text) {
            filterText = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
            applyFilter();
        }

        @android.annotation.SuppressLint("NotifyDataSetChanged")
        private void applyFilter() {
            shownApps.clear();
            for (AppPermissionInfo app : allApps) {
                if (filterText.isEmpty() || (app.label != null && app.label.toLowerCase(Locale.getDefault()).contains(filterText))) {
                    shownApps.add(app);
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AppViewHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
            AppPermissionInfo app = shownApps.get(position);
            Context context = holder.itemView.getContext();
            holder.nameView.setText(app.label);
            holder.countView.setText(String.valueOf(app.permissionCount));
            Drawable icon = null;
            try {
                icon = context.getPackageManager().getApplicationIcon(app.packageName);
            } catch (PackageManager.NameNotFoundException ignored) {
                // Uninstalled since the scan; the row stays without an icon.
            }
            holder.iconView.setImageDrawable(icon);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, AppPermissionsActivity.class);
                intent.putExtra("package_name", app.packageName);
                context.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return shownApps.size();
        }

        public static final class AppViewHolder extends RecyclerView.ViewHolder {
            public final ImageView iconView;
            public final TextView nameView;
            public final TextView countView;

            public AppViewHolder(Context context) {
                super(new LinearLayout(context));
                LinearLayout row = (LinearLayout) itemView;
                int padding = dp(context, 16);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding, dp(context, 10), padding, dp(context, 10));
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TypedValue outValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                row.setBackgroundResource(outValue.resourceId);
                iconView = new ImageView(context);
                row.addView(iconView, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
                nameView = new TextView(context);
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                nameView.setSingleLine(true);
                LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                nameParams.setMarginStart(padding);
                row.addView(nameView, nameParams);
                countView = new TextView(context);
                countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                row.addView(countView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
