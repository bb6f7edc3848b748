package ora.lib.networktraffic.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import storage.manager.ora.R;

/**
 * A rounded bar as long as an app's share of the traffic (usageLevel, 0 to 100). Mode 0 draws it
 * in the mobile colour, mode 1 in the Wi-Fi colour, and mode 2 splits it between both by bytes.
 */
public class NetworkTrafficUsageBarView extends View {
    public int usageLevel;
    public int mode;
    public long wifiBytes;
    public long mobileBytes;

    private final Paint mobilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wifiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public NetworkTrafficUsageBarView(Context context) {
        this(context, null);
    }

    public NetworkTrafficUsageBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mobilePaint.setColor(ContextCompat.getColor(context, R.color.network_traffic_mobile));
        wifiPaint.setColor(ContextCompat.getColor(context, io.bidmachine.R.color.colorPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float length = getWidth() * Math.max(0, Math.min(100, usageLevel)) / 100f;
        if (length <= 0) {
            return;
        }
        float radius = height / 2;
        if (mode == 0) {
            rect.set(0, 0, length, height);
            canvas.drawRoundRect(rect, radius, radius, mobilePaint);
        } else if (mode == 1) {
            rect.set(0, 0, length, height);
            canvas.drawRoundRect(rect, radius, radius, wifiPaint);
        } else {
            long total = mobileBytes + wifiBytes;
            float mobileLength = total == 0 ? 0 : length * mobileBytes / total;
            // Wi-Fi is drawn whole first, then mobile over its start, so the joint stays square.
            rect.set(0, 0, length, height);
            canvas.drawRoundRect(rect, radius, radius, wifiPaint);
            if (mobileLength > 0) {
                rect.set(0, 0, mobileLength, height);
                canvas.drawRoundRect(rect, radius, radius, mobilePaint);
            }
        }
    }
}
