package chartaxis;

import chartformat.AxisFormatter;

/** How a chart axis draws its labels, line and grid. */
public class AxisConfig extends ComponentConfig {
    public int textColor = 0xFF000000;
    public float textSize;
    public int gridColor = 0xFFDDDDDD;
    public float gridLineWidth = 1f;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public AxisFormatter valueFormatter;
    public Float axisMinimum;

    public void setAxisMinimum(float minimum) {
        axisMinimum = minimum;
    }

    public void setValueFormatter(AxisFormatter formatter) {
        valueFormatter = formatter;
    }
}
