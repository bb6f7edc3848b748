package speedchart;

import android.graphics.PointF;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import chart.ChartLine;
import chart.ChartLines;
import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

/**
 * Keeps the download and upload speed lines of the speed test and draws them on its line chart,
 * one point per reported speed (in MB/s), download in the gauge's colour and upload in its
 * upload colour.
 */
public final class SpeedChartController {
    public enum LineType {
        DOWNLOAD,
        UPLOAD
    }

    public final NetworkSpeedTestMainActivity activity;
    public final LineChart chart;
    public final ChartLines chartLines = new ChartLines();
    public ChartLine downloadLine;
    public ChartLine uploadLine;
    /** 1 while download speeds arrive, 2 once the upload phase reports. */
    public int testPhase = 1;
    /** The highest speed drawn so far, at least 100. */
    public float maxSpeed = 100.0f;

    public SpeedChartController(NetworkSpeedTestMainActivity activity, LineChart chart) {
        this.activity = activity;
        this.chart = chart;
        downloadLine = createLine(LineType.DOWNLOAD);
        chartLines.lines.add(downloadLine);
        uploadLine = createLine(LineType.UPLOAD);
        chartLines.lines.add(uploadLine);
        chartLines.updateBounds();
    }

    public ChartLine createLine(LineType type) {
        return new ChartLine();
    }

    public void addDownloadSpeed(float speed) {
        testPhase = 1;
        addSpeed(downloadLine, speed);
    }

    public void addUploadSpeed(float speed) {
        testPhase = 2;
        addSpeed(uploadLine, speed);
    }

    private void addSpeed(ChartLine line, float speed) {
        line.addPoint(line.points.size(), speed);
        maxSpeed = Math.max(maxSpeed, speed);
        chartLines.includeBounds(line);
        List<LineDataSet> sets = new ArrayList<>();
        for (ChartLine each : chartLines.lines) {
            List<Entry> entries = new ArrayList<>();
            for (PointF point : each.points) {
                entries.add(new Entry(point.x, point.y));
            }
            LineDataSet set = new LineDataSet(entries, each == uploadLine ? "upload" : "download");
            set.setColor(each == uploadLine ? activity.gaugeView.uploadColor : activity.gaugeView.normalColor);
            sets.add(set);
        }
        chart.setData(new LineData(sets));
        chart.invalidate();
    }
}
