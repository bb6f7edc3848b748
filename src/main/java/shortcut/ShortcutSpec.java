package shortcut;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * What a launcher shortcut is made of, filled in field by field.
 */
public final class ShortcutSpec {
    public Context context;
    public String id;
    public IconCompat icon;
    public CharSequence label;
    public Intent[] intents;

    public ShortcutInfoCompat toShortcutInfo() {
        return new ShortcutInfoCompat.Builder(context, id)
                .setIcon(icon)
                .setShortLabel(label)
                .setIntents(intents)
                .build();
    }
}
