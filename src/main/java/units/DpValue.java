package units;

/**
 * A length in density-independent pixels.
 */
public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }
}
