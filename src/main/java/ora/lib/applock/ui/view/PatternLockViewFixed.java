package ora.lib.applock.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 pattern lock: the user drags across dots, the listeners get the dots when the finger
 * lifts. The view mode colours the path: 0 correct, 2 wrong.
 */
public class PatternLockViewFixed extends View {
    public static final int SIZE = 3;
    public static final int VIEW_MODE_CORRECT = 0;
    public static final int VIEW_MODE_WRONG = 2;

    /** One dot of the grid. */
    public static final class Dot {
        public final int row;
        public final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getId() {
            return row * SIZE + column;
        }

        @Override
        public String toString() {
            return "(Row = " + row + ", Col = " + column + ")";
        }
    }

    public final List<PatternLockListener> listeners = new ArrayList<>();
    public final ArrayList<Dot> pattern = new ArrayList<>();
    private final boolean[][] selected = new boolean[SIZE][SIZE];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int viewMode = VIEW_MODE_CORRECT;
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled = true;
    private boolean drawing;
    private float touchX;
    private float touchY;

    public PatternLockViewFixed(Context context) {
        this(context, null);
    }

    public PatternLockViewFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.WHITE);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 4);
    }

    /** The pattern as the ids of its dots in drawing order, e.g. "0125". */
    public static String patternToString(PatternLockViewFixed view, List list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : list) {
            sb.append(((Dot) o).getId());
        }
        return sb.toString();
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : selected) {
            java.util.Arrays.fill(row, false);
        }
        viewMode = VIEW_MODE_CORRECT;
        invalidate();
        for (PatternLockListener listener : new ArrayList<>(listeners)) {
            listener.onPatternCleared();
        }
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /** The dot under the point, when the point lies within the inner part of its cell. */
    private Dot dotAt(float x, float y) {
        float hitRadius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                if (Math.abs(x - centerX(column)) <= hitRadius && Math.abs(y - centerY(row)) <= hitRadius) {
                    return new Dot(row, column);
                }
            }
        }
        return null;
    }

    private void addDot(Dot dot) {
        if (selected[dot.row][dot.column]) {
            return;
        }
        // A dot skipped over in a straight line between the last dot and this one joins first.
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            int dRow = dot.row - last.row;
            int dColumn = dot.column - last.column;
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                int middleRow = last.row + dRow / 2;
                int middleColumn = last.column + dColumn / 2;
                if (!selected[middleRow][middleColumn]) {
                    selected[middleRow][middleColumn] = true;
                    pattern.add(new Dot(middleRow, middleColumn));
                }
            }
        }
        selected[dot.row][dot.column] = true;
        pattern.add(dot);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                drawing = true;
                for (PatternLockListener listener : new ArrayList<>(listeners)) {
                    listener.onPatternStart();
                }
                Dot first = dotAt(touchX, touchY);
                if (first != null) {
                    addDot(first);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                Dot dot = dotAt(touchX, touchY);
                if (dot != null) {
                    addDot(dot);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                drawing = false;
                invalidate();
                if (!pattern.isEmpty()) {
                    ArrayList<Dot> result = new ArrayList<>(pattern);
                    for (PatternLockListener listener : new ArrayList<>(listeners)) {
                        listener.onPatternComplete(result);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(cellWidth(), cellHeight()) / 10f;
        int pathColor = viewMode == VIEW_MODE_WRONG ? Color.RED : Color.WHITE;
        if (!inStealthMode && !pattern.isEmpty()) {
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Dot dot = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(dot.column), centerY(dot.row));
                } else {
                    path.lineTo(centerX(dot.column), centerY(dot.row));
                }
            }
            if (drawing) {
                path.lineTo(touchX, touchY);
            }
            pathPaint.setColor(pathColor);
            canvas.drawPath(path, pathPaint);
        }
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                boolean on = selected[row][column] && !inStealthMode;
                dotPaint.setColor(on ? pathColor : Color.WHITE);
                canvas.drawCircle(centerX(column), centerY(row), on ? radius * 1.5f : radius, dotPaint);
            }
        }
    }
}
