package uiutil;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text for a TextView piece by piece: {@link #append} starts a piece, and the size
 * and {@link #bold} flag set after it apply to that piece; {@link #apply} sets the text.
 */
public final class SpanTextBuilder {
    public final TextView textView;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    /** Makes the current piece bold; cleared when the next piece starts. */
    public boolean bold;
    private int start = -1;
    private int sizeSp = -1;

    private SpanTextBuilder(TextView textView) {
        this.textView = textView;
    }

    public static SpanTextBuilder with(TextView textView) {
        return new SpanTextBuilder(textView);
    }

    public SpanTextBuilder append(CharSequence piece) {
        closePiece();
        start = text.length();
        text.append(piece == null ? "" : piece);
        return this;
    }

    public SpanTextBuilder setTextSize(int sp) {
        this.sizeSp = sp;
        return this;
    }

    private void closePiece() {
        if (start >= 0 && start < text.length()) {
            int end = text.length();
            if (sizeSp > 0) {
                text.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (bold) {
                text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        start = -1;
        sizeSp = -1;
        bold = false;
    }

    public void apply() {
        closePiece();
        if (textView != null) {
            textView.setText(text);
        }
    }
}
