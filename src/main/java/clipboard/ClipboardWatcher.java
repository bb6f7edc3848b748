package clipboard;

import android.content.ClipboardManager;
import android.content.Context;

import hx.ClipboardHelper;

/**
 * Listens to the system clipboard while clipboard monitoring is on and has every new text saved.
 */
public final class ClipboardWatcher {
    private static volatile ClipboardWatcher instance;

    public final Context context;
    public final ClipboardManager clipboardManager;
    public boolean listening;
    public final ClipboardManager.OnPrimaryClipChangedListener clipChangedListener = this::onClipChanged;

    private ClipboardWatcher(Context context) {
        this.context = context.getApplicationContext();
        this.clipboardManager = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static ClipboardWatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardWatcher.class) {
                if (instance == null) {
                    instance = new ClipboardWatcher(context);
                }
            }
        }
        return instance;
    }

    public void startListening() {
        if (listening || clipboardManager == null) {
            return;
        }
        clipboardManager.addPrimaryClipChangedListener(clipChangedListener);
        listening = true;
    }

    private void onClipChanged() {
        ClipboardHelper.getInstance(context).saveCurrentClip();
    }
}
