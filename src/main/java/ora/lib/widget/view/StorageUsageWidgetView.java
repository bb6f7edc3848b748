package ora.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import storage.manager.ora.R;

/**
 * In-app preview of the how much storage is used widget, laid out like the widget itself.
 */
public class StorageUsageWidgetView extends FrameLayout {
    public StorageUsageWidgetView(Context context) {
        this(context, null);
    }

    public StorageUsageWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_storage_usage, this, true);
    }
}
