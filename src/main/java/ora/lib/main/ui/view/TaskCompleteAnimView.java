package ora.lib.main.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "done" animation of a finished task: a circle is drawn, then a check mark inside it; the
 * listener is told when it ends.
 */
public class TaskCompleteAnimView extends View {

    /** Told when the animation has finished. */
    public interface TaskCompleteListener {
        void onTaskComplete(TaskCompleteAnimView view);
    }

    private static final long DURATION = 1000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path checkPath = new Path();
    private final Path drawnPath = new Path();
    private TaskCompleteListener listener;
    private ValueAnimator animator;
    /** 0 to 1: the first half draws the circle, the second the check mark. */
    private float fraction;

    public TaskCompleteAnimView(Context context) {
        this(context, null);
    }

    public TaskCompleteAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
    }

    public void setTaskCompleteAnimViewListener(TaskCompleteListener listener) {
        this.listener = listener;
    }

    public void playAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onTaskComplete(TaskCompleteAnimView.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float inset = paint.getStrokeWidth();
        rect.set(inset, inset, size - inset, size - inset);
        float circle = Math.min(fraction * 2f, 1f);
        canvas.drawArc(rect, -90, 360 * circle, false, paint);
        if (fraction > 0.5f) {
            checkPath.reset();
            checkPath.moveTo(size * 0.28f, size * 0.52f);
            checkPath.lineTo(size * 0.44f, size * 0.68f);
            checkPath.lineTo(size * 0.74f, size * 0.36f);
            drawnPath.reset();
            PathMeasure full = new PathMeasure(checkPath, false);
            full.getSegment(0, full.getLength() * (fraction - 0.5f) * 2f, drawnPath, true);
            canvas.drawPath(drawnPath, paint);
        }
    }
}
