package tabs;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.dispatch2.ProgressNotifyRunnable;

/**
 * Keeps which tab of a tabbed page is selected and tells its listeners, on the main thread, when
 * the selection changes or a refresh is asked for.
 */
public class TabManager {
    /** Told the selected tab's position. */
    public interface Listener {
        void onTabSelected(int position);
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Tells every listener the current selection again. */
    public void refresh() {
        handler.post(new ProgressNotifyRunnable(this, 1));
    }
}
