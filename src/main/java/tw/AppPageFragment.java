package tw;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.key.AppInfoKey;

import common.Logger;

import eo.FileSizeFormatter;

import nw.AppSizeManager;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

import rw.SortHelper;

import storage.manager.ora.R;

import vw.AppListProvider;

/**
 * One tab of the app manager: the apps in the tab's order, with a tick box each for uninstall and
 * backup, filtered by the search keyword.
 */
public class AppPageFragment extends Fragment {
    public static final Logger LOG = Logger.forClass(AppPageFragment.class);

    /** The sort type of the tab (SortHelper.TYPE_*). */
    public int tabType;
    /** What the tab's list waits for: 2 the app sizes, 3 the usage access; others nothing. */
    public int loadState;
    public boolean ascending;
    public List<AppInfoKey> appList;
    public String searchKeyword;
    public AppListAdapter adapter;
    public RecyclerView listView;
    public ProgressBar loadingView;
    public TextView emptyView;
    public final Map<String, Long> lastUsedTimes = new HashMap<>();

    public static AppPageFragment newInstance(int tabType) {
        AppPageFragment fragment = new AppPageFragment();
        Bundle args = new Bundle();
        args.putInt("TAB_TYPE", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabType = requireArguments().getInt("TAB_TYPE");
        loadState = tabType;
        // Names read best A to Z; dates, sizes and last use newest or largest first.
        ascending = tabType == SortHelper.TYPE_NAME;
        adapter = new AppListAdapter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = new TextView(context);
        emptyView.setText(R.string.no_apps);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    /** Reads the apps and the loading state again from the activity. */
    public void refresh() {
        if (!(getActivity() instanceof AppListProvider) || listView == null) {
            return;
        }
        AppListProvider provider = (AppListProvider) getActivity();
        appList = provider.getAppList();
        if (appList == null) {
            loadingView.setVisibility(provider.isAppsLoaded() ? View.VISIBLE : View.GONE);
            emptyView.setVisibility(View.GONE);
            return;
        }
        setAppList(new ArrayList<>(appList));
    }

    /** Shows the apps in the tab's order, filtered by the search keyword. */
    public void setAppList(List<AppInfoKey> apps) {
        if (tabType == SortHelper.TYPE_LAST_USED) {
            loadLastUsedTimes();
        }
        SortHelper.sort(apps, tabType, ascending, lastUsedTimes);
        adapter.allApps = apps;
        adapter.searchFilter.filter(searchKeyword);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** Turns the tab's order round. */
    public void toggleOrder() {
        ascending = !ascending;
        setAppList(new ArrayList<>(adapter.allApps));
    }

    private void loadLastUsedTimes() {
        lastUsedTimes.clear();
        // Without usage access the system answers no statistics.
        UsageStatsManager usageStatsManager = (UsageStatsManager) requireContext().getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager == null) {
            return;
        }
        long now = System.currentTimeMillis();
        Map<String, UsageStats> stats = usageStatsManager.queryAndAggregateUsageStats(now - DateUtils.YEAR_IN_MILLIS, now);
        for (Map.Entry<String, UsageStats> entry : stats.entrySet()) {
            lastUsedTimes.put(entry.getKey(), entry.getValue().getLastTimeUsed());
        }
    }

    private String describe(Context context, AppInfoKey app) {
        switch (tabType) {
            case SortHelper.TYPE_DATE:
                return DateUtils.formatDateTime(context, app.timestamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
            case SortHelper.TYPE_SIZE:
                long size = AppSizeManager.getInstance().getAppSize(app.packageName);
                return size < 0 ? null : FileSizeFormatter.format(1, size);
            case SortHelper.TYPE_LAST_USED:
                Long time = lastUsedTimes.get(app.packageName);
                return time == null || time <= 0 ? null : context.getString(R.string.text_last_used_time,
                        DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
            default:
                return app.version;
        }
    }

    private void showAppInfo(AppInfoKey app) {
        AppManagerActivity activity = (AppManagerActivity) getActivity();
        if (activity == null) {
            return;
        }
        String installer = null;
        try {
            PackageManager packageManager = activity.getPackageManager();
            installer = Build.VERSION.SDK_INT >= 30
                    ? packageManager.getInstallSourceInfo(app.packageName).getInstallingPackageName()
                    : packageManager.getInstallerPackageName(app.packageName);
        } catch (Exception e) {
            LOG.error("Fail to get installer of " + app.packageName, e);
        }
        AppManagerActivity.AppInfoSheet sheet = new AppManagerActivity.AppInfoSheet();
        Bundle args = new Bundle();
        args.putString("APP_PKG_NAME", app.packageName);
        args.putLong("APP_DATE", app.timestamp);
        args.putString("APP_NAME", app.name);
        args.putString("APP_VERSION", app.version);
        args.putString("INSTALLER_APP", installer);
        sheet.setArguments(args);
        sheet.showDialog(activity, "AppInfoSheet");
    }

    /** The tab's rows; searchFilter keeps the apps whose name contains the keyword. */
    public final class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {
        public List<AppInfoKey> allApps = new ArrayList<>();
        public List<AppInfoKey> shownApps = new ArrayList<>();

        public final Filter searchFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<AppInfoKey> result = new ArrayList<>();
                String keyword = constraint == null ? null : constraint.toString().toLowerCase(Locale.getDefault());
                for (AppInfoKey app : allApps) {
                    if (TextUtils.isEmpty(keyword) || (app.name != null && app.name.toLowerCase(Locale.getDefault()).contains(keyword))) {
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
                shownApps = (List<AppInfoKey>) results.values;
                notifyDataSetChanged();
                if (emptyView != null) {
                    emptyView.setVisibility(shownApps.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        };

        @NonNull
        @Override
        public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AppViewHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
            AppInfoKey app = shownApps.get(position);
            Context context = holder.itemView.getContext();
            holder.nameView.setText(app.name);
            String description = describe(context, app);
            holder.infoView.setText(description);
            holder.infoView.setVisibility(description == null ? View.GONE : View.VISIBLE);
            try {
                holder.iconView.setImageDrawable(context.getPackageManager().getApplicationIcon(app.packageName));
            } catch (PackageManager.NameNotFoundException e) {
                holder.iconView.setImageDrawable(null);
            }
            AppManagerActivity activity = (AppManagerActivity) getActivity();
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(activity != null && activity.selectedPackages.contains(app.packageName));
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (activity == null) {
                    return;
                }
                if (isChecked) {
                    activity.selectedPackages.add(app.packageName);
                } else {
                    activity.selectedPackages.remove(app.packageName);
                }
                activity.getSortListener().onAppsChanged();
            });
            holder.itemView.setOnClickListener(v -> showAppInfo(app));
        }

        @Override
        public int getItemCount() {
            return shownApps.size();
        }
    }

    /** One app row: icon, name, the tab's value and a tick box. */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView infoView;
        public final CheckBox checkBox;

        public AppViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            iconView = new ImageView(context);
            int iconSize = Math.round(40 * context.getResources().getDisplayMetrics().density);
            row.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            nameView = new TextView(context);
            texts.addView(nameView);
            infoView = new TextView(context);
            texts.addView(infoView);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            checkBox = new CheckBox(context);
            row.addView(checkBox);
        }
    }
}
