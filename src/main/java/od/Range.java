package od;

/** The span one part of a stacked bar covers, from a to b. */
public final class Range {
    public final float a;
    public final float b;

    public Range(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
