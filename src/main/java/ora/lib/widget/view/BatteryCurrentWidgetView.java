package ora.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import storage.manager.ora.R;

/**
 * In-app preview of the the battery current and its recent chart widget, laid out like the widget itself.
 */
public class BatteryCurrentWidgetView extends FrameLayout {
    public TextView currentTextView;
    public ImageView chartImageView;

    public BatteryCurrentWidgetView(Context context) {
        this(context, null);
    }

    public BatteryCurrentWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_battery_current, this, true);
        currentTextView = findViewById(R.id.tv_current);
        chartImageView = findViewById(R.id.iv_chart);
    }
}
