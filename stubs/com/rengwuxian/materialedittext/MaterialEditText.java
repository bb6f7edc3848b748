// Small working replacement for MaterialEditText (com.rengwuxian.materialedittext:library).
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose hint floats above the text as a small label once text is entered; with
 * FLOATING_LABEL_HIGHLIGHT the label takes the accent colour while the field has focus.
 */
public class MaterialEditText extends AppCompatEditText {
    public static final int FLOATING_LABEL_NONE = 0;
    public static final int FLOATING_LABEL_HIGHLIGHT = 2;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int labelTextSize;
    private final int labelSpacing;
    private int floatingLabel = FLOATING_LABEL_NONE;
    private CharSequence floatingLabelText;
    private int highlightColor;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        labelSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        labelPaint.setTextSize(labelTextSize);
        TypedValue value = new TypedValue();
        highlightColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                ? value.data : getCurrentHintTextColor();
    }

    /** Sets the colour of the entered text. */
    public void setMetTextColor(int color) {
        setTextColor(color);
    }

    /** Sets whether and how the label floats: one of the FLOATING_LABEL constants. */
    public void setFloatingLabel(int mode) {
        if ((floatingLabel == FLOATING_LABEL_NONE) != (mode == FLOATING_LABEL_NONE)) {
            int extra = labelTextSize + labelSpacing;
            setPadding(getPaddingLeft(), getPaddingTop() + (mode == FLOATING_LABEL_NONE ? -extra : extra),
                    getPaddingRight(), getPaddingBottom());
        }
        floatingLabel = mode;
        invalidate();
    }

    /** Sets the label text; null uses the hint. */
    public void setFloatingLabelText(CharSequence text) {
        floatingLabelText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence label = floatingLabelText != null ? floatingLabelText : getHint();
        if (floatingLabel == FLOATING_LABEL_NONE || label == null || getText() == null || getText().length() == 0) {
            return;
        }
        labelPaint.setColor(floatingLabel == FLOATING_LABEL_HIGHLIGHT && hasFocus() ? highlightColor : getCurrentHintTextColor());
        float y = getScrollY() + getPaddingTop() - labelSpacing - labelPaint.descent();
        canvas.drawText(label.toString(), getScrollX() + getPaddingLeft(), y, labelPaint);
    }
}
