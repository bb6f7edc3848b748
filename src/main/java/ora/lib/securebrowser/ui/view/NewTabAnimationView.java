package ora.lib.securebrowser.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import listeners.NewTabAnimationCallback;

/**
 * Shows a new tab opening: a page grows from the bottom corner until it covers the browser. The
 * callback waiting for the tab runs when the animation ends, unless back dropped it.
 */
public class NewTabAnimationView extends View {
    public boolean isAnimating;
    /** Whether the page grows from nothing, or from half size for a tab opened by another page. */
    public boolean startFromZero = true;
    public NewTabAnimationCallback pendingCallback;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public NewTabAnimationView(Context context) {
        this(context, null);
    }

    public NewTabAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** Progress of the opening, 0 to 1; the view is shown only while it runs. */
    public void setProgress(float progress) {
        this.progress = progress;
        setVisibility(progress > 0 && progress < 1 ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() * progress;
        float height = getHeight() * progress;
        rect.set(getWidth() - width, getHeight() - height, getWidth(), getHeight());
        float radius = getResources().getDisplayMetrics().density * 16 * (1 - progress);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
