package model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/** How often an app was launched recently, in the foreground and in the background. */
public class AppLaunchInfo {

    public final String packageName;
    public String appName;
    public int foregroundLaunchCount;
    public int backgroundLaunchCount;
    /** Whether the app can be force-stopped; worked out once, when forceStopChecked is set. */
    public boolean forceStoppable;
    public boolean forceStopChecked;

    public AppLaunchInfo(String packageName, String appName, int foregroundLaunchCount, int backgroundLaunchCount) {
        this.packageName = packageName;
        this.appName = appName;
        this.foregroundLaunchCount = foregroundLaunchCount;
        this.backgroundLaunchCount = backgroundLaunchCount;
    }

    /** Same app when the package matches; same content when the name and counts match too. */
    public static class DiffCallback extends DiffUtil.ItemCallback<AppLaunchInfo> {
        @Override
        public boolean areItemsTheSame(AppLaunchInfo oldItem, AppLaunchInfo newItem) {
            return Objects.equals(oldItem.packageName, newItem.packageName);
        }

        @Override
        public boolean areContentsTheSame(AppLaunchInfo oldItem, AppLaunchInfo newItem) {
            return Objects.equals(oldItem.appName, newItem.appName)
                    && oldItem.foregroundLaunchCount == newItem.foregroundLaunchCount
                    && oldItem.backgroundLaunchCount == newItem.backgroundLaunchCount;
        }
    }
}
