/*
 * Shows a short list of break-in alerts, each with its photo, app icon, tip text and time,
 * followed by a "check more" row when AlertListData.hasMore is set. Alert rows and the extra row
 * use separate view types and holders, so alert positions map straight onto data.items. An alert
 * row click opens the detail screen for that alert. The extra row opens the full alert list and
 * finishes the hosting activity. Both reach the activity through activityRef.
 */
package applock.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsHelper;

import java.io.File;
import java.util.ArrayList;

import model.AppIconModel;
import model.BreakInAlertItem;
import format.NumberFormatter;
import utils.CollectionUtils2;

import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;

import storage.manager.ora.R;

public final class BreakInAlertsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Click handlers reach the hosting activity through this reference; when it is null, clicks do
     * nothing.
     */
    public BreakInAlertsAfterUnlockActivity.ActivityRef activityRef;
    /**
     * Context used while binding for strings, time formatting and image loads.
     */
    public BreakInAlertsAfterUnlockActivity activity;
    public AlertListData data;

    /**
     * items holds BreakInAlertItem objects, and hasMore adds one extra row after them.
     */
    public static final class AlertListData {
        public ArrayList items;
        public boolean hasMore;
    }

    public final class AlertItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView alertPhotoView;
        public final ImageView appIconView;
        public final TextView descView;
        public final TextView timeView;

        public AlertItemViewHolder(View view) {
            super(view);
            appIconView = view.findViewById(io.bidmachine.R.id.iv_app_icon);
            alertPhotoView = view.findViewById(R.id.riv_break_in_alert);
            descView = view.findViewById(R.id.tv_desc);
            timeView = view.findViewById(R.id.tv_time);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            BreakInAlertsAdapter breakInAlertsAdapter = BreakInAlertsAdapter.this;
            BreakInAlertsAfterUnlockActivity.ActivityRef ref = breakInAlertsAdapter.activityRef;
            if (ref != null && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // Alert rows occupy only positions below items.size(), so the position indexes the
                // list directly.
                BreakInAlertItem breakInAlertItem = (BreakInAlertItem) breakInAlertsAdapter.data.items.get(bindingAdapterPosition);
                Context context = ref.activity;
                Intent intent = new Intent(context, BreakInAlertDetailActivity.class);
                intent.putExtra("photo_path", breakInAlertItem.photoPath);
                intent.putExtra("time", breakInAlertItem.time);
                intent.putExtra("package_name", breakInAlertItem.packageName);
                context.startActivity(intent);
            }
        }
    }

    public final class CheckMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CheckMoreViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            BreakInAlertsAfterUnlockActivity.ActivityRef activityRef = BreakInAlertsAdapter.this.activityRef;
            if (activityRef != null) {
                BreakInAlertsAfterUnlockActivity breakInAlertsAfterUnlockActivity = activityRef.activity;
                // Opens the full alert list and then finishes the hosting activity.
                breakInAlertsAfterUnlockActivity.startActivity(new Intent(breakInAlertsAfterUnlockActivity, BreakInAlertListActivity.class));
                breakInAlertsAfterUnlockActivity.finish();
            }
        }
    }

    @Override
    public final int getItemCount() {
        int size;
        AlertListData alertListData = this.data;
        // A null or empty item list gives no rows at all, even when hasMore is set, so the
        // check-more row never appears on its own.
        if (alertListData == null || CollectionUtils2.isEmpty(alertListData.items)) {
            return 0;
        }
        AlertListData alertListData2 = this.data;
        // With hasMore the count is one higher; for example, 3 items give 4 rows, with the extra
        // row at position 3.
        if (alertListData2.hasMore) {
            size = alertListData2.items.size() + 1;
        } else {
            size = alertListData2.items.size();
        }
        return size;
    }

    /**
     * Reads data without a null check; RecyclerView asks for view types only at positions below
     * getItemCount, which is positive only when data is set.
     */
    @Override
    public final int getItemViewType(int i) {
        // The trailing "check more" row uses view type 1.
        if (this.data.hasMore && i == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    /**
     * Only alert rows are bound, since the check-more row has no per-item content.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Context context = this.activity;
        if (viewHolder instanceof AlertItemViewHolder) {
            AlertItemViewHolder alertItemViewHolder = (AlertItemViewHolder) viewHolder;
            ImageView imageView = alertItemViewHolder.appIconView;
            ImageView imageView2 = alertItemViewHolder.alertPhotoView;
            BreakInAlertItem breakInAlertItem = (BreakInAlertItem) this.data.items.get(i);
            String str = breakInAlertItem.appName;
            // An empty or null app name falls back to the literal "app" in the tip.
            if (TextUtils.isEmpty(str)) {
                str = "app";
            }
            // The tip string goes through Html.fromHtml so that markup in the resource is
            // rendered.
            alertItemViewHolder.descView.setText(Html.fromHtml(context.getString(R.string.break_in_alert_tip, new Object[]{str})));
            String formatTime = NumberFormatter.formatTime(context, breakInAlertItem.time);
            alertItemViewHolder.timeView.setText(formatTime);
            // Glide loads the alert photo from its file path and the app icon through an
            // AppIconModel keyed by package name.
            Glide.with(imageView2.getContext()).load(new File(breakInAlertItem.photoPath)).into(imageView2);
            Glide.with(imageView.getContext()).load(new AppIconModel(breakInAlertItem.packageName)).into(imageView);
        }
    }

    /**
     * View type 1 gets the check-more layout, and every other type gets the alert detail layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            return new CheckMoreViewHolder(AppEventsHelper.a(viewGroup, R.layout.list_item_break_in_check_more, viewGroup, false));
        }
        return new AlertItemViewHolder(AppEventsHelper.a(viewGroup, R.layout.list_item_break_in_alert_detail, viewGroup, false));
    }
}
