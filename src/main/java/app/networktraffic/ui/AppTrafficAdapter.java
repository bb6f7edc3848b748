/*
 * Backs a RecyclerView of per-app network traffic rows. updateSortMode filters appInfoList into
 * displayedList, keeping apps whose counter for the current mode is positive. It then sorts them
 * descending with the matching comparator, toggles boundActivity's empty view and refreshes the
 * list. onBindViewHolder reads displayedList and fills the icon, name, byte count and usage bar
 * for that mode. It also enables a force-stop button whose clicks go to ForceStopClickListener.
 * appInfoList must be assigned before updateSortMode runs, since its size is read without a null
 * check.
 */
package app.networktraffic.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.appevents.AppEventsHelper;
import com.welvelix.common.ui.view.ThinkRecyclerView;

import format.NumberFormatter;


import logging.Logger;

import logutil.DebugLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import ora.lib.networktraffic.ui.view.NetworkTrafficUsageBarView;

import storage.manager.ora.R;

import trafficmodel.AppTrafficInfo;

import utils.PackageUtils;

public final class AppTrafficAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ThinkRecyclerView.EmptyChecker {

    public static final Logger LOG = Logger.create(AppTrafficAdapter.class);

    public final NetworkTrafficMainActivity activity;

    /**
     * appInfoList is the unfiltered source; displayedList is the filtered, sorted list that
     * getItemCount and onBindViewHolder read.
     */
    public ArrayList appInfoList;
    public ArrayList displayedList;

    /**
     * Mode 0 means mobile bytes, 1 wifi bytes and 2 total bytes; any other value leaves
     * displayedList empty and binds zero bytes.
     */
    public int sortMode;

    /**
     * May be null, in which case the empty-view toggle is skipped; ForceStopClickListener reads it
     * without a null check.
     */
    public NetworkTrafficMainActivity boundActivity;

    public AppTrafficAdapter(NetworkTrafficMainActivity activity, int sortMode) {
        this.activity = activity;
        this.sortMode = sortMode;
    }

    public final void updateSortMode(int sortMode, boolean force) {
        // Passing force as true rebuilds the list even when the mode is unchanged, for example
        // after appInfoList has been replaced.
        if (sortMode == this.sortMode && !force) {
            return;
        }
        this.sortMode = sortMode;
        ArrayList arrayList = this.displayedList;
        // The list is created on the first call and cleared in place afterwards.
        if (arrayList == null) {
            ArrayList arrayList2 = new ArrayList();
            this.displayedList = arrayList2;
        } else {
            arrayList.clear();
        }
        ArrayList arrayList3 = this.appInfoList;
        int size = arrayList3.size();
        // Example: in mode 1 with wifiBytes 0, 300 and 50, the zero entry is dropped and the sort
        // below yields 300 then 50.
        for (int i = 0; i < size; ++i) {
            final AppTrafficInfo locals = (AppTrafficInfo) arrayList3.get(i);
            switch (this.sortMode) {
                case 0:
                    if (locals.mobileBytes > 0L) {
                        this.displayedList.add(locals);
                    }
                    break;
                case 1:
                    if (locals.wifiBytes > 0L) {
                        this.displayedList.add(locals);
                    }
                    break;
                case 2:
                    if (locals.totalBytes > 0L) {
                        this.displayedList.add(locals);
                    }
                    break;
                default:
                    break;
            }
        }
        // Collections.sort is stable, so entries with equal counts keep their appInfoList order.
        switch (this.sortMode) {
            case 0:
                MobileTrafficDescComparator mobileTrafficDescComparator = new MobileTrafficDescComparator();
                Collections.sort(this.displayedList, mobileTrafficDescComparator);
                break;
            case 1:
                TrafficDescComparator trafficDescComparator = new TrafficDescComparator();
                Collections.sort(this.displayedList, trafficDescComparator);
                break;
            case 2:
                TotalTrafficDescComparator totalTrafficDescComparator = new TotalTrafficDescComparator();
                Collections.sort(this.displayedList, totalTrafficDescComparator);
                break;
            default:
                break;
        }
        LOG.debug("data prepared for exhibition");
        NetworkTrafficMainActivity boundActivity = this.boundActivity;
        if (boundActivity != null) {
            // The empty view is shown only when the filter kept nothing.
            boolean empty = this.displayedList.isEmpty();
            boundActivity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        // The whole list is rebound, since both filtering and order may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.displayedList;
        // Before the first updateSortMode call there is no list, so the adapter reports zero rows.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final boolean isEmpty() {
        // Lets ThinkRecyclerView decide emptiness from the same count the adapter reports.
        return this.getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DebugLogger.log("==> onBindViewHolder, position ", position, LOG);
        AppTrafficInfo appTrafficInfo = (AppTrafficInfo) this.displayedList.get(position);
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        List<String> list = appTrafficInfo.packageNames;
        int uid = appTrafficInfo.uid;
        // A row lacking package or app names returns before any view in the holder is updated.
        if (list == null || list.isEmpty()) {
            LOG.error("no available package name for uid: " + uid, null);
            return;
        }
        List<String> list2 = appTrafficInfo.appNames;
        if (list2 == null || list2.isEmpty()) {
            LOG.error("no available app name for uid: " + uid, null);
            return;
        }
        // The AppTrafficInfo itself is Glide's load model, and the placeholder drawable shows
        // until the icon arrives.
        final RequestBuilder a0 = Glide.with(this.activity).load(appTrafficInfo).placeholder(R.drawable.ic_vector_default_placeholder);
        final ImageView iconView = appViewHolder.iconView;
        final Button stopButton = appViewHolder.stopButton;
        a0.into(iconView);
        appViewHolder.nameView.setText(appTrafficInfo.appNames.get(0));
        long long1;
        int usageLevel;
        switch (this.sortMode) {
            case 0:
                long1 = appTrafficInfo.mobileBytes;
                usageLevel = appTrafficInfo.mobileUsageLevel;
                break;
            case 1:
                long1 = appTrafficInfo.wifiBytes;
                usageLevel = appTrafficInfo.wifiUsageLevel;
                break;
            case 2:
                // Mode 2 adds the two counters here rather than reading totalBytes: mobile 100
                // plus wifi 200 displays 300.
                long1 = appTrafficInfo.mobileBytes + appTrafficInfo.wifiBytes;
                usageLevel = appTrafficInfo.totalUsageLevel;
                break;
            default:
                long1 = 0L;
                usageLevel = 0;
                break;
        }
        final String c = NumberFormatter.formatBytes(1, long1);
        appViewHolder.bytesView.setText(c);
        NetworkTrafficUsageBarView usageBar = appViewHolder.usageBar;
        // The bar takes both raw counters plus the mode and level, and invalidate forces a redraw
        // with the new values.
        usageBar.usageLevel = usageLevel;
        usageBar.mode = this.sortMode;
        usageBar.wifiBytes = appTrafficInfo.wifiBytes;
        usageBar.mobileBytes = appTrafficInfo.mobileBytes;
        usageBar.invalidate();
        final String packageName = appTrafficInfo.getPackageName();
        final NetworkTrafficMainActivity activity = this.activity;
        boolean canStop = false;
        // canStop stays false unless control reaches the end of this block; the break for a
        // stopped app skips the remaining checks. A missing package is caught and ignored, so the
        // checks still run for it.
        checkStop:
        {
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED: an already stopped app cannot be stopped again
                if ((activity.getPackageManager().getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    break checkStop;
                }
            } catch (PackageManager.NameNotFoundException ex) {
            }
            Context applicationContext = activity.getApplicationContext();
            // The result is cached on the AppTrafficInfo through forceStopChecked, so these checks
            // run only on the first bind of each entry. A package can be stopped only if
            // packageNames is non-null and excludes com.android.vending. Its package name must
            // also not contain "google" in any letter case, and PackageUtils must not report it as
            // protected.
            if (!appTrafficInfo.forceStopChecked) {
                String appPackageName = appTrafficInfo.getPackageName();
                List<String> packageNames = appTrafficInfo.packageNames;
                appTrafficInfo.canForceStop = packageNames != null
                        && !packageNames.contains("com.android.vending")
                        && !appPackageName.toLowerCase().contains("google")
                        && !PackageUtils.isProtectedPackage(applicationContext, appPackageName);
                appTrafficInfo.forceStopChecked = true;
            }
            if (appTrafficInfo.canForceStop) {
                canStop = true;
            }
        }
        // The listener is attached whether or not the button is enabled. A new one is made on each
        // bind, so a recycled holder points at its current row.
        stopButton.setEnabled(canStop);
        stopButton.setOnClickListener(new ForceStopClickListener(this, appTrafficInfo));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View inflate = AppEventsHelper.a(parent, R.layout.list_item_network_traffic_app, parent, false);
        return new AppViewHolder(inflate);
    }

    /**
     * View lookups run once per inflated row and are reused on every later bind of that holder.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final NetworkTrafficUsageBarView usageBar;
        public final TextView nameView;
        public final TextView bytesView;
        public final Button stopButton;

        public AppViewHolder(final View view) {
            super(view);
            this.iconView = view.findViewById(R.id.iv_icon);
            this.stopButton = view.findViewById(R.id.btn_stop);
            this.nameView = view.findViewById(io.bidmachine.R.id.tv_app_name);
            this.usageBar = view.findViewById(R.id.v_usage_bar);
            this.bytesView = view.findViewById(R.id.tv_used_bytes);
        }
    }
}
