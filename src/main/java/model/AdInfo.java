package model;

/** One row of the init engine screen: an icon, a title and the value found, loading until it is known. */
public class AdInfo {

    public final int iconResId;
    public final String title;
    public String value;
    public boolean loading = true;

    public AdInfo(int iconResId, String title, String value) {
        this.iconResId = iconResId;
        this.title = title;
        this.value = value;
    }
}
