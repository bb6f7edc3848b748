package ld;

/** The axis along the bars, with the side its labels are drawn on (G). */
public class i_2 extends a_2 {
    public enum a_2 {
        TOP,
        BOTTOM
    }

    public a_2 G = a_2.TOP;
}
