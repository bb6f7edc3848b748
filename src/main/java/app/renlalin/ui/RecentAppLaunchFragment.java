/*
 * Shows a list of apps with launch counts, filterable by total, foreground and background tabs,
 * where each row has a button that opens the app's settings to force stop it. onViewCreated binds
 * the views, tabs and list, then, if the host's presenter is a RecentAppViewModelHolder, observes
 * its launch duration type and launch totals live data. applyFilter builds and sorts rows from the
 * apps list, marks the chosen tab, and hands the result to the adapter after a short delay. It
 * touches views bound in onViewCreated, so it must not run before them.
 */
package app.renlalin.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import java.util.ArrayList;
import java.util.List;

import animation.transition.VisibilitySlideTransition;
import util.DateUtils2;
import contract.RecentAppViewModelHolder;
import model.AppLaunchInfo;
import mvp.PresenterHolder;
import storage.manager.ora.R;
import util.CollectionUtils2;

public class RecentAppLaunchFragment extends Fragment {

    /**
     * These views are assigned in onCreateView and onViewCreated and stay null before then.
     */
    public View rootView;
    public View loadingView;
    public View emptyView;
    public View totalLaunchesTab;
    public View fgLaunchesTab;
    public View bgLaunchesTab;
    public RecyclerView appList;

    /**
     * Current tab, one of the FILTER_TYPE constants; the adapter reads it while binding so each
     * row's count matches the tab.
     */
    public int filterType = FILTER_TYPE_TOTAL;
    private static final int FILTER_TYPE_TOTAL = 0;
    private static final int FILTER_TYPE_FG = 1;
    private static final int FILTER_TYPE_BG = 2;

    public final VisibilitySlideTransition launchStats = new VisibilitySlideTransition();

    /**
     * Full unfiltered rows; applyFilter reads this list and never changes it, building a new list
     * for the adapter each time.
     */
    public final ArrayList apps = new ArrayList();
    /**
     * ListAdapter diffs each submitted list against the current one using
     * AppLaunchInfo.DiffCallback.
     */
    public final ListAdapter adapter =
            new ListAdapter(new AppLaunchInfo.DiffCallback()) {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new AppLaunchViewHolder(parent);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    AppLaunchViewHolder h = (AppLaunchViewHolder) holder;
                    AppLaunchInfo info = (AppLaunchInfo) getItem(position);
                    final String packageName = info.packageName;

                    View stopButton = h.stopButton;
                    ImageView iconImageView = h.iconView;
                    TextView appName = h.appNameView;
                    appName.setText(info.appName);
                    // totalLaunchs holds backgroundLaunchCount, so the background tab shows it and
                    // the total tab adds the foreground count to it; for example, 3 background and
                    // 2 foreground launches show 5 on the total tab.
                    int totalLaunchs = info.backgroundLaunchCount;
                    int fgLaunch = info.foregroundLaunchCount;

                    int launchCount;
                    switch (filterType) {
                        case FILTER_TYPE_FG:
                            launchCount = fgLaunch;
                            break;
                        case FILTER_TYPE_BG:
                            launchCount = totalLaunchs;
                            break;
                        default:
                            launchCount = totalLaunchs + fgLaunch;
                            break;
                    }

                    // getQuantityString picks the plural form by launchCount and also formats that
                    // number into the text.
                    h.launchTimeView.setText(
                            h.itemView
                                    .getContext()
                                    .getResources()
                                    .getQuantityString(
                                            R.plurals.launch_count_holder,
                                            launchCount,
                                            launchCount));

                    // Glide is given the AppLaunchInfo model itself as the source of the icon.
                    Glide.with(iconImageView.getContext())
                            .load(info)
                            .into(iconImageView);

                    // Already stopped apps and excluded packages can't be force stopped
                    Context context = h.itemView.getContext();
                    // stopped defaults to false, so a package the PackageManager cannot find still
                    // goes through the normal checks.
                    boolean stopped = false;
                    try {
                        stopped = (context.getPackageManager().getApplicationInfo(packageName, 0).flags
                                & ApplicationInfo.FLAG_STOPPED) != 0;
                    } catch (PackageManager.NameNotFoundException e) {
                        // Unknown package is treated as not stopped
                    }
                    // forceStoppable is computed once per item and cached through
                    // forceStopChecked, so later binds skip the package checks; a null package,
                    // the Play Store, any name containing "google" in any case, or a package
                    // DateUtils2 protects cannot be force stopped.
                    if (!stopped && !info.forceStopChecked) {
                        info.forceStoppable = packageName != null
                                && !packageName.contains("com.android.vending")
                                && !packageName.toLowerCase().contains("google")
                                && !DateUtils2.isProtectedPackage(context, packageName);
                        info.forceStopChecked = true;
                    }

                    // The stopped state is rechecked on every bind, so an app that entered the
                    // stopped state gets a disabled button even when its cached forceStoppable is
                    // true.
                    stopButton.setEnabled(!stopped && info.forceStoppable);

                    // A new listener on each bind ties the button to the item currently shown in
                    // the recycled row.
                    stopButton.setOnClickListener(new ForceStopClickListener(h, info));
                }
            };

    public final void applyFilter(int filterType) {
        this.filterType = filterType;

        // Each tab's selected state mirrors filterType, so only the matching tab is marked.
        totalLaunchesTab.setSelected(filterType == FILTER_TYPE_TOTAL);
        fgLaunchesTab.setSelected(filterType == FILTER_TYPE_FG);
        bgLaunchesTab.setSelected(filterType == FILTER_TYPE_BG);

        List<AppLaunchInfo> dataVisible;
        // The foreground and background tabs drop apps with a zero count of that kind; the total
        // tab keeps every app.
        switch (filterType) {
            case FILTER_TYPE_FG:
                dataVisible = new ArrayList<>();
                if (CollectionUtils2.isNotEmpty(apps)) {
                    for (Object o : apps) {
                        AppLaunchInfo i = (AppLaunchInfo) o;
                        if (i.foregroundLaunchCount > 0) {
                            dataVisible.add(i);
                        }
                    }
                }
                dataVisible.sort(new FgLaunchComparator(0));
                break;
            case FILTER_TYPE_BG:
                dataVisible = new ArrayList<>();
                if (CollectionUtils2.isNotEmpty(apps)) {
                    for (Object o : apps) {
                        AppLaunchInfo i = (AppLaunchInfo) o;
                        if (i.backgroundLaunchCount > 0) {
                            dataVisible.add(i);
                        }
                    }
                }
                dataVisible.sort(new BgLaunchComparator(0));
                break;
            default:
                // Copying apps first means the sort reorders only the new list, never the shared
                // one.
                dataVisible = new ArrayList<>(apps);
                dataVisible.sort(new TotalLaunchComparator());
                break;
        }

        loadingView.setVisibility(View.GONE);
        // The empty view follows the filtered list, so a tab can show empty while apps still holds
        // rows.
        emptyView.setVisibility(dataVisible.isEmpty() ? View.VISIBLE : View.GONE);

        // Clear the list first; the filtered list is submitted after a short delay
        adapter.submitList(new ArrayList());
        // Submitting an empty list first removes all rows, instantly because of
        // NoChangeItemAnimator; the filtered list goes to UpdateListRunnable, posted on appList
        // 200 ms later.
        appList.postDelayed(new UpdateListRunnable(0, this, dataVisible), 200L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_recent_app_launch, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Summary
        final View statisticsDuration = rootView.findViewById(R.id.ll_stat_duration);
        statisticsDuration.setOnClickListener(new DurationClickListener(this));

        TextView statisticsDurationDialogView = rootView.findViewById(R.id.tv_stat_duration);
        TextView totalLaunchTimeView = rootView.findViewById(R.id.tv_total_time);
        TextView fgLaunchTimeView = rootView.findViewById(R.id.tv_fg_time);
        TextView bgLaunchTimeView = rootView.findViewById(R.id.tv_bg_time);

        // Tab
        totalLaunchesTab = rootView.findViewById(R.id.v_total_launches);
        fgLaunchesTab = rootView.findViewById(R.id.v_fg_launches);
        bgLaunchesTab = rootView.findViewById(R.id.v_bg_launches);

        totalLaunchesTab.setOnClickListener(new TotalTabClickListener(this));
        fgLaunchesTab.setOnClickListener(new FgTabClickListener(this, 0));
        bgLaunchesTab.setOnClickListener(new BgTabClickListener(this, 0));

        appList = rootView.findViewById(R.id.rv_apps);
        appList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        appList.setAdapter(adapter);

        // Removals are not animated, so clearing the list in applyFilter empties the rows at once
        // when switching tabs.
        appList.setItemAnimator(new NoChangeItemAnimator());

        loadingView = rootView.findViewById(R.id.v_loading);
        emptyView = rootView.findViewById(R.id.v_empty);

        // Observation only starts when the host is a PresentableBaseActivity whose presenter is a
        // RecentAppViewModelHolder; otherwise the summary views keep their inflated content.
        FragmentActivity androidActivity = getActivity();
        if (androidActivity instanceof PresentableBaseActivity) {
            PresenterHolder presenterHolder = ((PresentableBaseActivity) androidActivity).presenterHolder;
            if (presenterHolder.getPresenter() instanceof RecentAppViewModelHolder) {
                RecentAppViewModelHolder presenter = (RecentAppViewModelHolder) presenterHolder.getPresenter();

                // The view lifecycle owner stops these observers with the view, and onViewCreated
                // registers them again when the view is recreated.
                presenter.getLaunchDurationTypeLiveData().observe(
                        getViewLifecycleOwner(),
                        new DurationLabelObserver(this, statisticsDurationDialogView));

                presenter.getLaunchTotalsLiveData().observe(
                        getViewLifecycleOwner(),
                        new TotalsObserver(
                                this,
                                totalLaunchTimeView,
                                fgLaunchTimeView,
                                bgLaunchTimeView));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Rebinding every row on start reruns the stopped check, so rows reflect any apps force
        // stopped in settings while the user was away.
        if (CollectionUtils2.isNotEmpty(adapter.getCurrentList())) {
            adapter.notifyItemRangeChanged(
                    0,
                    adapter.getItemCount());
        }
    }

    public final class AppLaunchViewHolder extends RecyclerView.ViewHolder {
        public final TextView appNameView = itemView.findViewById(io.bidmachine.R.id.tv_app_name);
        public final ImageView iconView = itemView.findViewById(R.id.iv_app_logo);
        public final TextView launchTimeView = itemView.findViewById(R.id.tv_launch_time);
        public final View stopButton = itemView.findViewById(R.id.btn_stop);

        public AppLaunchViewHolder(ViewGroup parent) {
            super(com.facebook.appevents.AppEventsHelper.a(
                    parent,
                    R.layout.list_item_recent_app_launch,
                    parent,
                    false));
        }

        /**
         * Exposes the outer fragment to row listeners; ForceStopClickListener uses it to start the
         * settings activity.
         */
        public Fragment getFragment() {
            return RecentAppLaunchFragment.this;
        }
    }
}
