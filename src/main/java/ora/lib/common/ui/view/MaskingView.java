package ora.lib.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dark mask drawn over the screen while something is cleaned: maskAlpha is its darkness (0 to
 * 255) and maskProgress (0 to 1) how much of the height it covers from the top.
 */
public class MaskingView extends View {
    public static final int DEFAULT_STYLE = 0;

    /** The host told about the mask. */
    public interface Callback {
    }

    public int maskAlpha;
    public float maskProgress;
    public Callback callback;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskingView(Context context) {
        this(context, null);
    }

    public MaskingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFF000000);
        paint.setAlpha(maskAlpha);
        canvas.drawRect(0, 0, getWidth(), getHeight() * maskProgress, paint);
    }
}
