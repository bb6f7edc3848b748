/*
 * Shows a year's app usage in a RecyclerView with the same layout and row scheme as the daily
 * list. Position 0 is a header with the year's total, and each later position is an app from
 * usageSummary.apps offset by one. Unlike the daily list, app rows hide the last-used time, format
 * usage with UsageTimeFormatter.formatDuration, and draw no share bar. usageSummary is a public
 * field, and the RecyclerView shows a new value only after the adapter is notified.
 */
package usage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsHelper;

import formatting.UsageTimeFormatter;

import storage.manager.ora.R;

import usagedata.AppUsage;
import usagedata.UsageSummary;

public final class YearUsageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public UsageSummary usageSummary;

    @Override
    public final int getItemCount() {
        UsageSummary summary = this.usageSummary;
        // A null summary or one with no apps gives zero rows; otherwise there is one header row
        // plus one row per app.
        return (summary == null || summary.apps.isEmpty()) ? 0 : this.usageSummary.apps.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 1 marks the header at position 0, and every other position is type 2;
        // onCreateViewHolder depends on these values.
        return i == 0 ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (i == 0) {
            SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
            summaryViewHolder.summaryText.setText(R.string.title_time_spent_this_year_txt);
            TextView textView = summaryViewHolder.usageTimeText;
            // The header takes its Context from its own TextView, since this adapter holds no
            // activity.
            textView.setText(UsageTimeFormatter.formatDuration(textView.getContext(), this.usageSummary.totalTime));
            return;
        }
        AppUsageViewHolder appUsageViewHolder = (AppUsageViewHolder) holder;
        // Row positions start at 1, so position i reads apps.get(i - 1).
        AppUsage appUsage = (AppUsage) this.usageSummary.apps.get(i - 1);
        TextView textView2 = appUsageViewHolder.appName;
        ImageView imageView = appUsageViewHolder.appIcon;
        textView2.setText(appUsage.appName);
        // Nothing in this adapter makes the last-used view visible again, so it stays hidden on
        // every app row, reused or new.
        appUsageViewHolder.lastUsedTime.setVisibility(View.GONE);
        TextView textView3 = appUsageViewHolder.totalUsedTime;
        // The app's usage time uses the same duration formatter as the header total, not the daily
        // list's minute or second split.
        textView3.setText(UsageTimeFormatter.formatDuration(textView3.getContext(), appUsage.usageTime));
        Glide.with(imageView.getContext()).load(appUsage).into(imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 inflates the header layout, and anything else inflates the app row layout.
        return i == 1 ? new SummaryViewHolder(AppEventsHelper.a(viewGroup, R.layout.view_app_usage_header, viewGroup, false)) : new AppUsageViewHolder(AppEventsHelper.a(viewGroup, R.layout.list_item_app_usage, viewGroup, false));
    }

    public static final class AppUsageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView appIcon;
        public final TextView appName;
        public final TextView lastUsedTime;
        public final TextView totalUsedTime;

        public AppUsageViewHolder(View view) {
            super(view);
            // The icon and name ids come from io.bidmachine.R, while the other views use this
            // app's R.
            this.appIcon = view.findViewById(io.bidmachine.R.id.iv_app_icon);
            this.appName = view.findViewById(io.bidmachine.R.id.tv_app_name);
            this.lastUsedTime = view.findViewById(R.id.tv_last_used_time_stamp);
            this.totalUsedTime = view.findViewById(R.id.tv_total_used_time);
        }
    }

    public static final class SummaryViewHolder extends RecyclerView.ViewHolder {
        public final TextView summaryText;
        public final TextView usageTimeText;

        public SummaryViewHolder(View view) {
            super(view);
            this.summaryText = view.findViewById(R.id.tv_summary);
            this.usageTimeText = view.findViewById(R.id.tv_app_usage_time);
        }
    }
}
