package ld;

/** A part of a chart (axis, description, legend) that can be shown (a) or hidden. */
public class ComponentBase {
    public boolean a = true;
}
