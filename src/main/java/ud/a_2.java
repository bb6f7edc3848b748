package ud;

/** Chart colour constants. */
public final class a_2 {
    /** Marks "no colour". */
    public static final int a = 0x00112233;

    private a_2() {
    }
}
