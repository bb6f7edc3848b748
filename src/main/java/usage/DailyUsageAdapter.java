/*
 * Shows one day's app usage in a RecyclerView: a header row with the total time, then one row per
 * entry in usageSummary.apps. getItemViewType gives position 0 type 1 and all other positions type
 * 2. onCreateViewHolder inflates the header or item layout for that type, and onBindViewHolder
 * fills the matching holder, shifting the app index down by one. usageSummary is a public field
 * read on every count and bind, so the RecyclerView shows a new value only after the adapter is
 * notified. App rows show name, last-used clock time, minutes or seconds used, a bar scaled to the
 * app's share and an icon.
 */
package usage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsHelper;

import utils.DensityUtils;

import formatting.UsageTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Locale;

import storage.manager.ora.R;

import usagedata.AppUsage;
import usagedata.UsageSummary;

public final class DailyUsageAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    /**
     * The 24-hour pattern, fixed to Locale.US, formats each app's last-used time.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    /**
     * While null or holding no apps, the adapter reports zero rows, including no header.
     */
    public UsageSummary usageSummary;

    public DailyUsageAdapter(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final int getItemCount() {
        UsageSummary summary = this.usageSummary;
        // The extra row is the header, so three apps give four rows (positions 0 to 3).
        return (summary == null || summary.apps.isEmpty()) ? 0 : this.usageSummary.apps.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Context context = this.activity;
        // Position 0 is always the header, matching view type 1 from getItemViewType.
        if (i == 0) {
            SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
            summaryViewHolder.summaryText.setText(R.string.title_time_spent_today_txt);
            summaryViewHolder.usageTimeText.setText(UsageTimeFormatter.formatDuration(context, this.usageSummary.totalTime));
            return;
        }
        AppUsageViewHolder appUsageViewHolder = (AppUsageViewHolder) holder;
        // App rows start at position 1, so position 1 binds apps.get(0).
        AppUsage appUsage = (AppUsage) this.usageSummary.apps.get(i - 1);
        TextView textView = appUsageViewHolder.appName;
        ImageView imageView = appUsageViewHolder.appIcon;
        View view = appUsageViewHolder.timeWeightView;
        textView.setText(appUsage.appName);
        // The last-used value is formatted as HH:mm and inserted into the text_last_used_time
        // string resource.
        appUsageViewHolder.lastUsedTime.setText(context.getString(R.string.text_last_used_time, this.timeFormat.format(appUsage.lastUsedTime)));
        long usedMillis = appUsage.usageTime;
        // Above one minute the time is shown in whole minutes, truncated, so 150000 ms shows 2. At
        // exactly 60000 ms or below it shows whole seconds, so 60000 ms shows 60 and 999 ms shows
        // 0.
        appUsageViewHolder.totalUsedTime.setText(usedMillis > 60000 ? context.getString(R.string.number_mins, Long.valueOf(usedMillis / 60000)) : context.getString(R.string.number_secs, Long.valueOf(usedMillis / 1000)));
        // Every bound app row sets the bar visible again, so a reused row view shows it too.
        view.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A full-share bar is 100 dp wide, converted to pixels.
        double dipInPixels = DensityUtils.dpToPx(100.0f);
        long totalMillis = this.usageSummary.totalTime;
        double used = usedMillis;
        double total = totalMillis;
        // Bar width follows the app's share of the total time, never below 4%
        layoutParams.width = (int) (dipInPixels * Math.max(0.04d, (used * 1.0d) / total));
        view.setLayoutParams(layoutParams);
        // The AppUsage object itself is passed to Glide as the image model.
        Glide.with(imageView.getContext()).load(appUsage).into(imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 inflates the header layout; any other type inflates the app row layout.
        return i == 1 ? new SummaryViewHolder(AppEventsHelper.a(viewGroup, R.layout.view_app_usage_header, viewGroup, false)) : new AppUsageViewHolder(AppEventsHelper.a(viewGroup, R.layout.list_item_app_usage, viewGroup, false));
    }

    @Override
    public final int getItemViewType(int i) {
        return i == 0 ? 1 : 2;
    }

    public static final class AppUsageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView appIcon;
        public final TextView appName;
        public final TextView lastUsedTime;
        public final TextView totalUsedTime;
        public final View timeWeightView;

        public AppUsageViewHolder(View view) {
            super(view);
            // The icon and name ids come from io.bidmachine.R, while the other views use this
            // app's R.
            this.appIcon = view.findViewById(io.bidmachine.R.id.iv_app_icon);
            this.appName = view.findViewById(io.bidmachine.R.id.tv_app_name);
            this.lastUsedTime = view.findViewById(R.id.tv_last_used_time_stamp);
            this.totalUsedTime = view.findViewById(R.id.tv_total_used_time);
            this.timeWeightView = view.findViewById(R.id.v_time_weight);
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
