package ora.lib.securebrowser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The page shown in a tab when its page cannot be loaded.
 */
public class WebBrowserErrorView extends LinearLayout {

    /** The host of the error page. */
    public interface Callback {
    }

    public final TextView messageView;

    public WebBrowserErrorView(Context context) {
        this(context, null);
    }

    public WebBrowserErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        addView(messageView);
    }
}
