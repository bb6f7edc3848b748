package ads;

/**
 * How a native ad is laid out: the layout its views are bound into.
 */
public class NativeAdViewConfig {
    public final int layoutResId;

    public NativeAdViewConfig(int layoutResId) {
        this.layoutResId = layoutResId;
    }
}
