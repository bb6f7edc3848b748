package ora.lib.applock.ui.view;

import android.view.animation.AnimationUtils;

import storage.manager.ora.R;

/**
 * Drives the message line of a LockView: the prompt, and a shaking warning after a wrong entry.
 */
public final class LockViewHelper {
    public final LockView lockView;

    public LockViewHelper(LockView lockView) {
        this.lockView = lockView;
    }

    public void showPrompt(CharSequence prompt) {
        lockView.messageText.setText(prompt);
    }

    public void showWrongPassword() {
        lockView.messageText.setText(R.string.msg_wrong_password);
        lockView.messageText.startAnimation(AnimationUtils.loadAnimation(lockView.getContext(), R.anim.th_shake));
    }
}
