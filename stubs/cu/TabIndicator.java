// Replacement for MagicIndicator's pager title view (net.lucode.hackware.magicindicator), as the app names it.
package cu;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A tab title of a pager indicator, told when its page is selected or left.
 */
public class TabIndicator extends FrameLayout {
    public TabStateListener tabStateListener;

    public TabIndicator(Context context) {
        super(context);
    }

    public void onSelected(int index) {
        if (tabStateListener != null) {
            tabStateListener.onSelected(index);
        }
    }

    public void onUnselected() {
        if (tabStateListener != null) {
            tabStateListener.onUnselected();
        }
    }

    /** Told when the title's page is selected or left. */
    public interface TabStateListener {
        void onSelected(int index);

        void onUnselected();
    }
}
