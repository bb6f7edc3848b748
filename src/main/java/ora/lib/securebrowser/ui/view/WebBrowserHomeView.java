package ora.lib.securebrowser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.telsara.handler.MainClickListener;
import app.ui.listener4.ClickDispatcher;
import app.ui.listener4.RunnableDispatcher;
import storage.manager.ora.R;

/**
 * The browser's start page: an address box and an overlay shown while the box is being typed in.
 */
public class WebBrowserHomeView extends FrameLayout {

    /** Told about taps on the start page. */
    public interface Listener {
    }

    public Listener listener;
    public final EditText inputView;
    public final View overlayView;

    public WebBrowserHomeView(Context context) {
        this(context, null);
    }

    public WebBrowserHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        inputView = new EditText(context);
        inputView.setSingleLine(true);
        inputView.setHint(R.string.search);
        inputView.setFocusable(false);
        inputView.setOnClickListener(new ClickDispatcher(this, 3));
        content.addView(inputView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView = new View(context);
        overlayView.setBackgroundColor(0x66000000);
        overlayView.setVisibility(GONE);
        overlayView.setOnClickListener(new MainClickListener(this, 1));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inputView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                overlayView.setVisibility(VISIBLE);
            } else {
                // Hidden after pending focus moves settle, unless focus came back.
                post(new RunnableDispatcher(this, 5));
            }
        });
    }

    public boolean isInputFocused() {
        return inputView.hasFocus();
    }
}
