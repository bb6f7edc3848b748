package ora.lib.securebrowser.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar at the bottom of the browser screens showing a short message, an optional detail line and
 * an optional action; it hides itself after a few seconds.
 */
public class BrowserMessageBar extends LinearLayout {
    private static final long SHOW_MILLIS = 4000L;

    private final TextView messageView;
    private final TextView detailView;
    private final TextView actionView;
    private final Runnable hideTask = () -> setVisibility(GONE);

    public BrowserMessageBar(Context context) {
        this(context, null);
    }

    public BrowserMessageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xE6323232);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        messageView = new TextView(context);
        messageView.setTextColor(0xFFFFFFFF);
        texts.addView(messageView);
        detailView = new TextView(context);
        detailView.setTextColor(0xB3FFFFFF);
        detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        detailView.setSingleLine(true);
        detailView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        texts.addView(detailView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionView = new TextView(context);
        actionView.setTextColor(0xFF40C4FF);
        actionView.setPadding(padding, 0, 0, 0);
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** Shows the message; a null detail or action leaves that part out. */
    public void show(String message, String detail, String actionText, View.OnClickListener action) {
        messageView.setText(message);
        detailView.setText(detail);
        detailView.setVisibility(detail == null ? GONE : VISIBLE);
        actionView.setText(actionText);
        actionView.setVisibility(actionText == null ? GONE : VISIBLE);
        actionView.setOnClickListener(action == null ? null : v -> {
            setVisibility(GONE);
            action.onClick(v);
        });
        setVisibility(VISIBLE);
        removeCallbacks(hideTask);
        postDelayed(hideTask, SHOW_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }
}
