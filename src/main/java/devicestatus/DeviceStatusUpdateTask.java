/*
 * Fills the CPU, RAM and storage rows of the device status screen from one sample. It is posted to
 * the activity's handler with the CPU load and memory snapshot gathered by CpuMemorySampler.
 * Temperature comes from a thermal file that TemperatureReader caches in static fields across
 * runs, with the battery broadcast as a fallback. Storage figures are read fresh from StorageStats
 * on every run.
 */
package devicestatus;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import common.BatteryReceiver;
import apphelper.CleanRecordHelper;

import io.bidmachine.StringBuilders;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import log.Logger;

import model.MemorySnapshot;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.devicestatus.ui.view.ColorfulHorizontalProgressBar;

import xy.StorageStats;

import storage.manager.ora.R;

import strings.StringConcat;

import temperature.TemperatureReader;

import utils.FileSizeFormatter;
import utils.IoUtils;

public final class DeviceStatusUpdateTask implements Runnable {

    public final DeviceStatusActivity activity;
    /**
     * Whole percent from the sampler; 0 means sampling failed.
     */
    public final int cpuLoad;
    public final MemorySnapshot memory;

    public DeviceStatusUpdateTask(DeviceStatusActivity deviceStatusActivity, int cpuUsage, MemorySnapshot memorySnapshot) {
        activity = deviceStatusActivity;
        cpuLoad = cpuUsage;
        memory = memorySnapshot;
    }

    @Override
    public void run() {
        DeviceStatusActivity ctx = activity;
        int cpuUsage = cpuLoad;
        MemorySnapshot memSnapshot = memory;
        // A unit value of 1 means Celsius; any other value is shown as Fahrenheit.
        int unitType = CleanRecordHelper.getTemperatureUnit(ctx);

        boolean isCelsius = false;
        if (unitType == 1) {
            isCelsius = true;
        }

        String unit = isCelsius ? "℃" : "℉";

        // Same double-checked lazy creation as the memory manager; only its context and logger are
        // used here.
        if (TemperatureReader.instance == null) {
            synchronized (TemperatureReader.class) {
                if (TemperatureReader.instance == null) {
                    TemperatureReader.instance = new TemperatureReader(ctx);
                }
            }
        }
        TemperatureReader temperatureReader = TemperatureReader.instance;
        Logger logger = TemperatureReader.logger;

        float temper;
        // The flag is static, so once no thermal file has worked, later runs skip the file reads
        // and go straight to the battery fallback.
        if (TemperatureReader.temperatureUnavailable) {
            temper = -1.0F;
        } else {
            // A path found by an earlier scan is read directly; an exception yields -1 for this
            // run.
            if (TemperatureReader.temperatureFilePath != null) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(TemperatureReader.temperatureFilePath)));
                    // The file holds the temperature in thousandths of a degree
                    temper = (float) (Integer.parseInt(reader.readLine()) / 1000.0);
                } catch (Exception e) {
                    logger.error(null, e);
                    temper = -1.0F;
                } finally {
                    IoUtils.closeQuietly(reader);
                }
            } else {
                temper = -1.0F;
                // Candidates are tried in order, and the first reading strictly between 10 and 60
                // degrees wins; a file containing 42000 gives 42.0 and is cached, while 5000 (5.0)
                // is passed over.
                for (String path : TemperatureReader.temperatureFilePaths) {
                    File file = new File(path);
                    if (file.exists()) {
                        BufferedReader reader = null;
                        try {
                            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                            float value = (float) (Integer.parseInt(reader.readLine()) / 1000.0);
                            // Only a plausible reading marks the file as the one to use from now on
                            if (value > 10.0F && value < 60.0F) {
                                logger.info("Found temperature file, path: " + path);
                                TemperatureReader.temperatureFilePath = path;
                                temper = value;
                                break;
                            }
                        } catch (Exception e) {
                            logger.error(null, e);
                        } finally {
                            IoUtils.closeQuietly(reader);
                        }
                    }
                }
            }
            // Only a negative result sets the flag; a cached file that reads exactly 0 is not
            // marked unavailable but still falls through to the battery.
            if (temper < 0.0F) {
                TemperatureReader.temperatureUnavailable = true;
            }
        }

        // Fall back to the battery temperature, reported in tenths of a degree
        if (temper <= 0.0F) {
            BatteryReceiver receiver = new BatteryReceiver();
            Context context = temperatureReader.context;
            // The receiver is unregistered at once because only the sticky intent returned by
            // registration is needed; a battery value of 315 becomes 31.5 degrees.
            Intent intent = context.registerReceiver(receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            context.unregisterReceiver(receiver);
            if (intent == null) {
                temper = -1.0F;
            } else {
                temper = (float) (intent.getIntExtra("temperature", 0) / 10.0);
            }
        }

        // Non-positive readings become -1 as a no-reading marker and are not converted; otherwise
        // Fahrenheit is F = C * 1.8 + 32, so 30 becomes 86.
        if (temper <= 0.0F) {
            temper = -1.0F;
        } else if (unitType != 1) {
            temper = (float) (temper * 1.8 + 32.0);
        }
        // The cast truncates rather than rounds, so 31.9 is shown as 31.
        String tempStr = StringBuilders.a((int) temper, unit, new StringBuilder());

        // The bar always uses Celsius, so a Fahrenheit value is converted back, for example 86 to
        // 30.
        float tempPercent = temper;
        if (!isCelsius) {
            tempPercent = (tempPercent - 32.0F) / 1.8F;
        }

        boolean isValidUsage = false;
        // Only loads from 1 to 99 are shown; 0 and 100 or more leave the CPU row with the
        // temperature alone.
        if (cpuUsage != 0 && cpuUsage < 100) {
            isValidUsage = true;
        }

        String cpuContentStr;
        if (isValidUsage) {
            String usageAndTemp = ctx.getString(R.string.text_used_total_usage, StringConcat.concat(cpuUsage, "%"), tempStr);
            cpuContentStr = ctx.getString(R.string.text_cpu_usage_info, usageAndTemp);
        } else {
            cpuContentStr = ctx.getString(R.string.text_cpu_usage_info, tempStr);
        }
        ctx.cpuInfoTextView.setText(cpuContentStr);

        // The CPU row's bar shows the temperature in degrees Celsius, not the CPU load.
        ctx.cpuProgressBar.setProgress((int) tempPercent);

        // The sampler hands no snapshot when the system reports no memory totals; the RAM row
        // then keeps its text.
        if (memSnapshot != null) {
            // Used memory is the total minus the available memory, both in the snapshot's units.
            String usedTotal = FileSizeFormatter.format(1, memSnapshot.totalMemory - memSnapshot.availableMemory);
            String totalStr = FileSizeFormatter.format(1, memSnapshot.totalMemory);
            String ramUsage = ctx.getString(R.string.text_used_total_usage, usedTotal, totalStr);
            String ramContent = ctx.getString(R.string.text_ram_usage_info, ramUsage);
            ctx.ramInfoTextView.setText(ramContent);

            ColorfulHorizontalProgressBar ramBar = ctx.ramProgressBar;
            // Example: total 4,000,000,000 and available 1,000,000,000 give 3/4 of the total,
            // rounded to 75.
            int ramPercent = (int) Math.round(((memSnapshot.totalMemory - memSnapshot.availableMemory) / (double) memSnapshot.totalMemory) * 100);
            ramBar.setProgress(ramPercent);
        }

        // Total space is queried again for the label, so the two calls can in principle differ if
        // storage changes in between.
        long totalStorage = StorageStats.getTotalSpace();
        long availableStorage = StorageStats.getFreeSpace();
        String usedStorageStr = FileSizeFormatter.format(1, totalStorage - availableStorage);
        String totalStorageStr = FileSizeFormatter.format(1, StorageStats.getTotalSpace());
        String storageUsage = ctx.getString(R.string.text_used_total_usage, usedStorageStr, totalStorageStr);
        String storageContent = ctx.getString(R.string.text_storage_usage_info, storageUsage);
        ctx.storageInfoTextView.setText(storageContent);

        ColorfulHorizontalProgressBar storageBar = ctx.storageProgressBar;
        // The bar's percent comes from StorageStats itself, not from the two figures shown in the
        // text.
        int storagePercent = StorageStats.getUsedPercent();
        storageBar.setProgress(storagePercent);
    }
}
