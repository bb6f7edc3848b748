package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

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

    /** Adds the clipboard's new text to the history. */
    private void onClipChanged() {
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        if (text != null && text.length() > 0) {
            ClipboardController.getInstance(context).addClip(text.toString(), System.currentTimeMillis());
        }
    }
}
