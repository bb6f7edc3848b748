/*
 * Checks whether the main activity was opened through an alias component and, for the one alias it
 * recognises, forwards the launch to the secure browser activity. The alias is read from the
 * intent's originalComponent extra, and only short class names with the ora.lib.alias prefix are
 * considered. When forwarding happens it logs and sends an app-open analytics event, and the
 * boolean result tells the caller a jump took place.
 */
package app.jump;

import tracking.Analytics;
import app.core.ValueAdapterFactory;
import app.logging.Logger;

import android.content.ComponentName;
import android.content.Intent;

import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserActivity;

public final class AliasJumper {
    private static final String FROM_OPEN_INTENT = "OpenIntent";
    private static final String LANDING_ACTIVITY = "ora.lib.alias.LandingForWebBrowserActivity";
    public static final Logger logger = new Logger(AliasJumper.class.getSimpleName());

    public static boolean jumpToTargetActivityIfNeeded(BaseMainActivity baseMainActivity, Intent intent) {
        Logger log = logger;
        log.debug("==> jumpToTargetActivityIfNeeded");
        // A null intent and a missing originalComponent extra both lead to the false return at the
        // end.
        if (intent != null && intent.getParcelableExtra("originalComponent") != null) {
            String className = ((ComponentName) intent.getParcelableExtra("originalComponent")).getShortClassName();
            boolean jumped = false;
            if (className != null && className.startsWith("ora.lib.alias")) {
                log.debug("className: ".concat(className));
                String from;
                String to;
                // Matched without regard to case; any other alias class name leaves jumped false,
                // so nothing is started or tracked.
                if (LANDING_ACTIVITY.equalsIgnoreCase(className)) {
                    Intent browserIntent = new Intent(baseMainActivity, WebBrowserActivity.class);
                    // Action and data are carried over so the browser receives what was sent to
                    // the alias.
                    browserIntent.setAction(intent.getAction());
                    browserIntent.setData(intent.getData());
                    browserIntent.addFlags(67108864);
                    baseMainActivity.startActivity(browserIntent);
                    // Zero for both resources turns off the enter and exit animations, so the
                    // switch away from the main activity is not animated.
                    baseMainActivity.overridePendingTransition(0, 0);
                    log.debug("Jump to WebBrowserActivity");
                    jumped = true;
                    from = FROM_OPEN_INTENT;
                    to = "secure_browser";
                } else {
                    from = null;
                    to = null;
                }
                if (jumped) {
                    log.debug("It is jump intent");
                    Analytics.getInstance().track("OTH_AppOpenTrack", ValueAdapterFactory.mapOf("from", from, "to", to));
                }
            }
            return jumped;
        }
        log.debug("Intent is null or original component is null, nothing to jump");
        return false;
    }
}
