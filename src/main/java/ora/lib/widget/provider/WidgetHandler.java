package ora.lib.widget.provider;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * The background thread widget work runs on, started the first time it is asked for.
 */
public final class WidgetHandler {

    public static final Supplier<Handler> handler = Suppliers.memoize(() -> {
        HandlerThread thread = new HandlerThread("widget");
        thread.start();
        return new Handler(thread.getLooper());
    });

    private WidgetHandler() {
    }
}
