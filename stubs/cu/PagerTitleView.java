// Replacement for MagicIndicator's pager title view (net.lucode.hackware.magicindicator), as the app names it.
package cu;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A tab title of a pager indicator, told when its page is selected or left.
 */
public class PagerTitleView extends FrameLayout {
    public OnSelectionListener onSelectionListener;

    public PagerTitleView(Context context) {
        super(context);
    }

    public void onSelected(int index) {
        if (onSelectionListener != null) {
            onSelectionListener.onSelected(index);
        }
    }

    public void onDeselected() {
        if (onSelectionListener != null) {
            onSelectionListener.onDeselected();
        }
    }

    /** Told when the title's page is selected or left. */
    public interface OnSelectionListener {
        void onSelected(int index);

        void onDeselected();
    }
}
