package model;

/** A break-in alert as the alert list shows it: the app, when it happened and the intruder's photo. */
public class BreakInAlertItem {

    public long id;
    public String packageName;
    public String appName;
    public long time;
    public String photoPath;
}
