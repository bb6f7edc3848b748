/*
 * Back button for the disguise-lock guide: while the guide animation is running, a press ends it;
 * when nothing is animating, a press closes the guide.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.DisguiseLockGuideActivity;
import ora.lib.common.ui.view.TranslationView;

public final class DisguiseLockGuideBackListener implements View.OnClickListener {
    public final DisguiseLockGuideActivity activity;

    public DisguiseLockGuideBackListener(DisguiseLockGuideActivity disguiseLockGuideActivity) {
        this.activity = disguiseLockGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        DisguiseLockGuideActivity disguiseLockGuideActivity = this.activity;
        TranslationView translationView = disguiseLockGuideActivity.translationView;
        if (translationView.animating) {
            // The first press during an animation ends it and leaves the guide open, so a second
            // press is needed to leave.
            translationView.endAnimation();
        } else {
            disguiseLockGuideActivity.finish();
        }
    }
}
