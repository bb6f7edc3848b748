package link;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable span of text drawn in a colour, underlined, that passes the click to a listener. */
public class LinkSpan extends ClickableSpan {

    public final View.OnClickListener listener;
    public final CharSequence text;
    public final int color;

    public LinkSpan(View.OnClickListener listener, CharSequence text, int color) {
        this.listener = listener;
        this.text = text;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(true);
    }
}
