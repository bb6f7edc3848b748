package ora.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import storage.manager.ora.R;

/**
 * In-app preview of the battery info widget (level, charging state, time left, current, chart),
 * laid out like the widget itself.
 */
public class BatteryInfoWidgetView extends FrameLayout {
    public TextView statusTextView;
    public TextView timeTextView;
    public TextView currentTextView;
    public ImageView percentImageView;
    public ImageView chartImageView;

    public BatteryInfoWidgetView(Context context) {
        this(context, null);
    }

    public BatteryInfoWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_battery_info, this, true);
        statusTextView = findViewById(R.id.tv_status);
        timeTextView = findViewById(R.id.tv_time);
        currentTextView = findViewById(R.id.tv_current);
        percentImageView = findViewById(R.id.iv_percent);
        chartImageView = findViewById(R.id.iv_chart);
    }
}
