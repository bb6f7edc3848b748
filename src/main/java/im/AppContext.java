package im;

import android.content.Context;
import android.content.ContextWrapper;

/** The application context, as the app's own classes reach it. */
public class AppContext extends ContextWrapper {

    public AppContext(Context base) {
        super(base.getApplicationContext() != null ? base.getApplicationContext() : base);
    }
}
