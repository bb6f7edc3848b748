package ld;

/** A value axis, on the left or right side of the chart. */
public class j_2 extends a_2 {
}
