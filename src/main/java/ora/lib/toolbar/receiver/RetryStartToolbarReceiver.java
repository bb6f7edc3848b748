/*
 * Restarts ToolbarService when the broadcast arrives and the toolbar is enabled. Both the check
 * and the start use the context held by ContextProvider, not the one passed in.
 */
package ora.lib.toolbar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callback.ServiceStartCallback;

import eo.ServiceStarter;

import ora.lib.toolbar.service.ToolbarService;

import toolbar.util.ToolbarEnabledChecker;
import toolbar.util.ContextProvider;

public class RetryStartToolbarReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        ContextProvider manager = ContextProvider.getInstance(context);
        Context context2 = manager.context;
        if (ToolbarEnabledChecker.isEnabled(context2)) {
            Intent service = new Intent(context2, ToolbarService.class);
            // The service intent is handed to ServiceStarter with the flags and callback shown,
            // rather than calling startService directly.
            ServiceStarter.getInstance(context2).start(service,
                    true, false,
                    new ServiceStartCallback(4)
            );
        }
    }
}
