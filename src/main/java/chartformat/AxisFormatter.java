package chartformat;

/**
 * Turns a chart axis value into the label drawn for it.
 */
public abstract class AxisFormatter {
    public abstract String formatValue(float value);
}
