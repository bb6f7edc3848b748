package model;

/** A risk a wifi security check found, as the risk list shows it. */
public class RiskItem {

    /** What the risk is; null when the check found none. */
    public final String message;

    public RiskItem(String message) {
        this.message = message;
    }
}
