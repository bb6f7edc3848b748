package stats;

import log.Logger;

/**
 * Reads how busy the CPU is from the cores' frequencies; holds the log of that reading.
 */
public final class CpuUsageReader {
    public static final Logger logger = Logger.forClass(CpuUsageReader.class);

    private CpuUsageReader() {
    }
}
