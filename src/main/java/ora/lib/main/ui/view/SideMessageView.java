package ora.lib.main.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The home screen's side tab with a message of a given type; expanded it shows its text,
 * collapsed only its edge.
 */
public class SideMessageView extends LinearLayout {

    /** The host of the side message. */
    public interface Callback {
    }

    /** Something attached to the shown message that must be let go when the host stops. */
    public interface MessageHelper {
        void release();
    }

    public Callback callback;
    public MessageHelper messageHelper;
    public int type;
    private final TextView textView;

    public SideMessageView(Context context) {
        this(context, null);
    }

    public SideMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(textView);
        setType(0);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Type 0 means no message, which hides the view. */
    public void setType(int type) {
        this.type = type;
        setVisibility(type == 0 ? GONE : VISIBLE);
    }

    public void expand() {
        textView.setVisibility(VISIBLE);
    }

    public void collapse() {
        textView.setVisibility(GONE);
    }
}
