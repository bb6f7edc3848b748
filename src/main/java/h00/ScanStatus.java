package h00;

import java.util.concurrent.atomic.AtomicLong;

/** How far the scan of one junk type has come: its state and the size found so far. */
public class ScanStatus {
    /** 1 while scanning, 2 when finished. */
    public volatile int state;

    public final AtomicLong size = new AtomicLong();
}
