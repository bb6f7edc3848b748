package model;

/** A wifi security check result as the checks report it. */
public class ScanItem extends SecurityCheckItem {

    /** A check that found no risk. */
    public ScanItem(int type) {
        this(0, type, null);
    }

    public ScanItem(int status, int type, String detail) {
        super(status, type, detail);
    }
}
