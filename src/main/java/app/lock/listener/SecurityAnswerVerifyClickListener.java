/*
 * Checks the security answer typed on the password reset screen against the stored encrypted
 * answer, ignoring case. On a match, the stored lock type picks the pattern or PIN chooser, which
 * opens with to_reset set, and the reset screen finishes. Otherwise the answer field shakes and
 * the user can try again.
 */
package app.lock.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ora.lib.applock.ui.activity.AppLockResetPasswordActivity;
import ora.lib.applock.ui.activity.ChooseLockPatternActivity;
import ora.lib.applock.ui.activity.ChooseLockPinActivity;

import storage.manager.ora.R;

public final class SecurityAnswerVerifyClickListener implements View.OnClickListener {

    public final AppLockResetPasswordActivity activity;

    public SecurityAnswerVerifyClickListener(AppLockResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppLockResetPasswordActivity activity = this.activity;
        String answer = activity.answerEditText.getText().toString();
        SharedPreferences prefs = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // A missing preferences object or key yields null, which is passed to decrypt as is.
        String encryptedAnswer = prefs != null ? prefs.getString("encrypted_security_answer", null) : null;
        String savedAnswer = crypto.CryptoUtils.decrypt(lockcore.PasswordVerifier.answerKey, encryptedAnswer);
        // equalsIgnoreCase returns false for a null savedAnswer, so an answer that cannot be read
        // always fails. For example, "Rex" matches a stored "rex".
        if (answer != null && answer.equalsIgnoreCase(savedAnswer)) {
            SharedPreferences lockPrefs = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            Intent intent;
            // lock type 1 is the pattern lock
            if ((lockPrefs == null ? 1 : lockPrefs.getInt("lock_type", 1)) == 1) {
                // With no preferences or no stored lock_type, the default of 1 selects the pattern
                // chooser.
                intent = new Intent(activity, ChooseLockPatternActivity.class);
                intent.putExtra("to_reset", true);
            } else {
                intent = new Intent(activity, ChooseLockPinActivity.class);
                intent.putExtra("to_reset", true);
            }
            activity.startActivity(intent);
            // Finishing here removes the reset screen, so Back from the chooser does not return to
            // the question.
            activity.finish();
            return;
        }
        Animation shake = AnimationUtils.loadAnimation(activity, R.anim.th_shake);
        activity.answerEditText.startAnimation(shake);
    }
}
