/*
 * Turns animation frames into progress text. For id 0 it shows an integer percentage string on the
 * virus update screen. For any other id it shows a 0–100 number and drives a progress animation
 * view from a 0–1 float on the other animation screen.
 */
package app.ui.callback;

import android.animation.ValueAnimator;

import logging.Logger;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity;

import storage.manager.ora.R;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final int actionId;
    /**
     * Cast to VirusPatternUpdateActivity when actionId is 0, and to SelmeMexAnimActivity
     * otherwise.
     */
    public final AppBaseActivity activity;

    public ProgressAnimationListener(AppBaseActivity activity, int actionId)
    {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        int id = this.actionId;
        AppBaseActivity target = activity;
        switch (id)
        {
            case 0:
            {
                VirusPatternUpdateActivity activity = (VirusPatternUpdateActivity) target;
                int defaultInt = VirusPatternUpdateActivity.DEFAULT_INT;
                activity.getClass();
                Object[] objArr = new Object[1];
                // The id 0 animator must produce Integer values. Float values would throw
                // ClassCastException.
                Integer animatedValue = (Integer) valueAnimator.getAnimatedValue();
                objArr[0] = animatedValue;
                animatedValue.intValue();
                // The animated integer is the single format argument of th_percentage_text.
                activity.statusTextView.setText(activity.getString(R.string.th_percentage_text, objArr));
                return;
            }
            default:
            {
                SelmeMexAnimActivity activity = (SelmeMexAnimActivity) target;
                Logger logger = SelmeMexAnimActivity.logger;
                activity.getClass();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The float is scaled by 100 and truncated, so 0.42 shows "42" and 0.999 shows
                // "99".
                String valueOf = String.valueOf((int) (100.0f * floatValue));
                activity.percentageText.setText(valueOf);
                // The raw 0–1 value is passed as is, so the text and the animation stay in step.
                activity.animationView.setProgress(floatValue);
                return;
            }
        }
    }
}
