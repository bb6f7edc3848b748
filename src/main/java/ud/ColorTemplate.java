package ud;

/** Chart colour constants. */
public final class ColorTemplate {
    /** Marks "no colour". */
    public static final int a = 0x00112233;

    private ColorTemplate() {
    }
}
