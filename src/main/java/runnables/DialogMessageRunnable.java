package runnables;

import android.view.View;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;

/** Replaces a progress dialog's text with a final message, then closes it a moment later. */
public final class DialogMessageRunnable implements Runnable {
    public static final long CLOSE_DELAY_MS = 1200L;

    public final int type;
    public final ProgressDialogFragment dialog;
    public final String message;

    public DialogMessageRunnable(int type, ProgressDialogFragment dialog, String message) {
        this.type = type;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void run() {
        if (dialog == null || !dialog.isAdded()) {
            return;
        }
        View text = dialog.messageTextView;
        if (dialog.messageTextView != null) {
            dialog.messageTextView.setText(message);
            text.postDelayed(() -> {
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
            }, CLOSE_DELAY_MS);
        } else {
            dialog.dismissAllowingStateLoss();
        }
    }
}
