package model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/** How long an app was used in the chosen period, in milliseconds. */
public class AppUsageInfo {

    public final String packageName;
    public String appName;
    public long usageTime;

    public AppUsageInfo(String packageName, String appName, long usageTime) {
        this.packageName = packageName;
        this.appName = appName;
        this.usageTime = usageTime;
    }

    /** Same app when the package matches; same content when the name and time match too. */
    public static class DiffCallback extends DiffUtil.ItemCallback<AppUsageInfo> {
        @Override
        public boolean areItemsTheSame(AppUsageInfo oldItem, AppUsageInfo newItem) {
            return Objects.equals(oldItem.packageName, newItem.packageName);
        }

        @Override
        public boolean areContentsTheSame(AppUsageInfo oldItem, AppUsageInfo newItem) {
            return Objects.equals(oldItem.appName, newItem.appName) && oldItem.usageTime == newItem.usageTime;
        }
    }
}
