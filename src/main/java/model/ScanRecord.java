package model;

/** One finished Wi-Fi security scan: its type, when it ran, whether it found a risk, and what. */
public class ScanRecord {
    /** Whether the user has seen the record. */
    public boolean read;

    public final int scanType;

    public final long time;

    public final boolean risky;

    /** The finding, led by a comma; empty when nothing was found. */
    public final String detail;

    public ScanRecord(boolean read, int scanType, long time, boolean risky, String detail) {
        this.read = read;
        this.scanType = scanType;
        this.time = time;
        this.risky = risky;
        this.detail = detail;
    }
}
