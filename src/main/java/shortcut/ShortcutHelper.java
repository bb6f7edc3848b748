package shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Pins shortcuts on the home screen.
 */
public final class ShortcutHelper {

    public static boolean isRequestPinShortcutSupported(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }

    public static Intent createShortcutResultIntent(Context context, ShortcutSpec spec) {
        return ShortcutManagerCompat.createShortcutResultIntent(context, spec.toShortcutInfo());
    }

    public static boolean requestPinShortcut(Context context, ShortcutSpec spec, IntentSender callback) {
        return ShortcutManagerCompat.requestPinShortcut(context, spec.toShortcutInfo(), callback);
    }
}
