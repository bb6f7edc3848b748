package model;

/** Result of one wifi security check: its type, whether it found a risk, and what the risk is. */
public class SecurityCheckItem extends RiskItem {

    /** The check: 1 wifi authentication, 2 network access, 3 SSL split, 4 SSL strip. */
    public final int type;
    /** 0 when the check found nothing, else the risk level found. */
    public final int status;
    /** The risk's description (the message), under the name the result collector uses. */
    public final String detail;

    public SecurityCheckItem(int status, int type, String detail) {
        super(detail);
        this.status = status;
        this.type = type;
        this.detail = detail;
    }
}
