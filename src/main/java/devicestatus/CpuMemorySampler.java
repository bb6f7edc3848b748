/*
 * Samples CPU load and memory on the timer's background thread, then hands the results to the
 * device status screen to display. CPU load is estimated from the current clock frequency of each
 * core compared with the first core's maximum. Memory totals come from the system memory info
 * through a shared, lazily created manager. The figures are passed to a DeviceStatusUpdateTask
 * posted on the activity's handler, so the views are changed off the timer thread, and device info
 * is posted to the content view separately.
 */
package devicestatus;

import android.app.ActivityManager;

import device.DeviceInfoHelper;

import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.ShowDeviceStatusContentTask;

import java.io.RandomAccessFile;
import java.util.TimerTask;

import log.Logger;

import memory.MemoryManager;

import model.MemorySnapshot;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;

import stats.CpuUsageReader;

public final class CpuMemorySampler extends TimerTask {

    public final DeviceStatusActivity activity;

    public CpuMemorySampler(DeviceStatusActivity deviceStatusActivity) {
        activity = deviceStatusActivity;
    }

    @Override
    public void run() {
        DeviceStatusActivity ctx = activity;

        int cpuUsage = 0;
        // If any step before the division throws, cpuUsage stays 0, which the update task treats
        // as unknown and shows the temperature alone.
        Logger logger = CpuUsageReader.logger;
        try {
            // Only core 0's maximum is read, and it is used as the maximum for every core.
            RandomAccessFile maxFile = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
            String maxContent = maxFile.readLine();
            double maxFreg = Double.parseDouble(maxContent);
            logger.debug("maxfreq: " + maxFreg);
            maxFile.close();

            double curFregSum = 0D;

            // The divisor counts all reported processors, so a core whose file cannot be read adds
            // 0 to the sum and lowers the estimate instead of being skipped.
            int cpuCoreCount = Runtime.getRuntime().availableProcessors();
            int currFreqNum = 0;

            while (currFreqNum < cpuCoreCount) {
                // Each core gets its own try, so one offline or unreadable core does not stop the
                // others from being summed.
                try {
                    RandomAccessFile curFile = new RandomAccessFile("/sys/devices/system/cpu/cpu" + currFreqNum + "/cpufreq/scaling_cur_freq", "r");
                    String curContent = curFile.readLine();
                    logger.debug("curFreg " + currFreqNum + ": " + curContent);
                    curFregSum += Double.parseDouble(curContent);
                    curFile.close();
                }  catch (Exception e) {
                    logger.error(null, e);
                }
                currFreqNum++;
            }

            // Usage is estimated as the share of the summed current frequencies in the summed maximum
            cpuUsage = (int) (curFregSum * 100 / (maxFreg * cpuCoreCount));
        } catch (Exception e) {
            logger.error(null, e);
        }

        MemorySnapshot snapshot = null;
        // Double-checked creation under the class lock, so concurrent first callers end up sharing
        // one manager.
        if (MemoryManager.instance == null) {
            synchronized (MemoryManager.class) {
                if (MemoryManager.instance == null) {
                    MemoryManager.instance = new MemoryManager(ctx);
                }
            }
        }
        MemoryManager memManager = MemoryManager.instance;
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        memManager.activityManager.getMemoryInfo(memInfo);
        // A snapshot is built only when both totals are positive; otherwise null is passed and the
        // screen keeps its previous RAM text.
        if (memInfo.totalMem > 0 && memInfo.availMem > 0) {
            MemorySnapshot memSnapshot = new MemorySnapshot(memInfo.totalMem, memInfo.availMem);
            snapshot = memSnapshot;
        }

        // Example: 4 cores, maximum 2,000,000 and current sum 3,000,000 give 3,000,000 * 100 /
        // 8,000,000 = 37 percent.
        ctx.handler.post(new DeviceStatusUpdateTask(ctx, cpuUsage, snapshot));

        DeviceInfoHelper.Info info = DeviceInfoHelper.getInfo(ctx);
        // Device info is posted only when the helper returns some.
        if (info != null) {
            ctx.contentView.post(new ShowDeviceStatusContentTask(1, ctx, info));
        }
    }
}
