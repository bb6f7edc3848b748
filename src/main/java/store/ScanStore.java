package store;

import android.content.Context;

import java.util.ArrayList;

import model.ScanRecord;

/**
 * The Wi-Fi security scan records of this run: the first record of a scan type is kept in place
 * of any older one, later ones are added after it.
 */
public final class ScanStore {
    public final Context context;
    public final ArrayList<ScanRecord> records = new ArrayList<>();

    public ScanStore(Context context) {
        this.context = context;
    }

    /** Whether no record of the scan type is kept yet. */
    public synchronized boolean isNewType(int scanType) {
        for (ScanRecord record : records) {
            if (record.scanType == scanType) {
                return false;
            }
        }
        return true;
    }

    /** Keeps the record in place of the records of its scan type. */
    public synchronized void replace(ScanRecord record) {
        records.removeIf(r -> r.scanType == record.scanType);
        records.add(record);
    }

    public synchronized void add(ScanRecord record) {
        records.add(record);
    }
}
