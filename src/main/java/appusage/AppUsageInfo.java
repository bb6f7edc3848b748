package appusage;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * How long an app was used in the period shown.
 */
public final class AppUsageInfo {
    public final String packageName;
    public final String appName;
    public final long usageTime;

    public AppUsageInfo(String packageName, String appName, long usageTime) {
        this.packageName = packageName;
        this.appName = appName;
        this.usageTime = usageTime;
    }

    /** Items are the same app when their packages match, and unchanged when the usage matches too. */
    public static final class DiffCallback extends DiffUtil.ItemCallback<AppUsageInfo> {
        @Override
        public boolean areItemsTheSame(@NonNull AppUsageInfo oldItem, @NonNull AppUsageInfo newItem) {
            return Objects.equals(oldItem.packageName, newItem.packageName);
        }

        @Override
        public boolean areContentsTheSame(@NonNull AppUsageInfo oldItem, @NonNull AppUsageInfo newItem) {
            return Objects.equals(oldItem.appName, newItem.appName) && oldItem.usageTime == newItem.usageTime;
        }
    }
}
