package od;

/** The span one part of a stacked bar covers, from a to b. */
public final class e_2 {
    public final float a;
    public final float b;

    public e_2(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
