package ora.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import storage.manager.ora.R;

/**
 * In-app preview of the battery level, charging state and time left widget, laid out like the widget itself.
 */
public class EstimatedBatteryWidgetView extends FrameLayout {
    public TextView statusTextView;
    public TextView timeTextView;
    public ImageView percentImageView;

    public EstimatedBatteryWidgetView(Context context) {
        this(context, null);
    }

    public EstimatedBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_estimated_battery, this, true);
        statusTextView = findViewById(R.id.tv_status);
        timeTextView = findViewById(R.id.tv_time);
        percentImageView = findViewById(R.id.iv_percent);
    }
}
