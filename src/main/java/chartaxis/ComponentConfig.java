package chartaxis;

/** A part of a chart (axis, description, legend) that can be shown or hidden. */
public class ComponentConfig {
    public boolean enabled = true;
}
