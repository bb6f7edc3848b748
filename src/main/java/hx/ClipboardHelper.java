package hx;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import clipboard.ClipboardWatcher;

import logging.Logger;

/** Clipboard manager feature: watches the clipboard while the feature is on and keeps the latest text. */
public final class ClipboardHelper {

    public static final Logger logger = Logger.forClass(ClipboardHelper.class);

    private static volatile ClipboardHelper instance;

    public final Context context;
    public final Monitor monitor = new Monitor();

    private ClipboardHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    instance = new ClipboardHelper(context);
                }
            }
        }
        return instance;
    }

    /** Stores the clipboard's current text and when it was copied. */
    public void saveCurrentClip() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        if (text == null || text.length() == 0) {
            return;
        }
        context.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE).edit()
                .putString("latest_clip_content", text.toString())
                .putLong("latest_clip_time", System.currentTimeMillis())
                .apply();
    }

    /** Listens to clipboard changes from start until stop. */
    public final class Monitor implements ClipboardManager.OnPrimaryClipChangedListener {

        public boolean started;

        public void start() {
            if (started) {
                return;
            }
            // The clipboard service delivers its callbacks on the thread that registered, so the main one.
            new Handler(Looper.getMainLooper()).post(() -> {
                ClipboardWatcher watcher = ClipboardWatcher.getInstance(context);
                if (watcher.clipboardManager != null && !started) {
                    // The watcher records every new text in the history the clipboard manager lists.
                    watcher.startListening();
                    started = true;
                    logger.debug("Clipboard monitor started");
                }
            });
        }

        public void stop() {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.removePrimaryClipChangedListener(this);
            }
            started = false;
        }

        @Override
        public void onPrimaryClipChanged() {
            saveCurrentClip();
        }
    }
}
