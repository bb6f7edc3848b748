package model;

/** Result of one wifi security check: its type, whether it found a risk, and what the risk is. */
public class SecurityCheckItem {

    /** The check: 1 wifi authentication, 2 network access, 3 SSL split, 4 SSL strip. */
    public final int type;
    /** 0 when the check found nothing, else the risk level found. */
    public final int status;
    /** Description of the risk, null when there is none. */
    public final String detail;

    public SecurityCheckItem(int status, int type, String detail) {
        this.status = status;
        this.type = type;
        this.detail = detail;
    }
}
