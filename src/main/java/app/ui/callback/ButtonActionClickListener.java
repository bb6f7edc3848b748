/*
 * Closes one of several screens, chosen by actionId, or for id 1 passes the click on to a nested
 * player-control type. Each case casts the shared target to its own type, so target and id must be
 * paired at construction.
 */
package app.ui.callback;

import android.view.View;

import io.bidmachine.media3.ui.PlayerControlView;

import logging.Logger;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity;
import ora.lib.main.ui.activity.ChooseLanguageActivity;

public final class ButtonActionClickListener implements View.OnClickListener
{
    public final int actionId;
    /**
     * Its runtime type must match the case selected by actionId. For id 1 it must be a
     * PlayerControlView.b_2.
     */
    public final Object target;

    public ButtonActionClickListener(Object target, int actionId)
    {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        int id = this.actionId;
        Object target = this.target;
        switch (id)
        {
            case 0:
            {
                VirusPatternUpdateActivity activity = (VirusPatternUpdateActivity) target;
                int defaultInt = VirusPatternUpdateActivity.DEFAULT_INT;
                activity.finish();
                return;
            }
            case 1:
                // Passes both the target and the clicked view to the static f on b_2.
                PlayerControlView.b_2.f((PlayerControlView.b_2) target, view);
                return;
            case 2:
            {
                AppDiaryActivity activity = (AppDiaryActivity) target;
                int none = AppDiaryActivity.NONE;
                activity.finish();
                return;
            }
            case 3:
            {
                ChooseLanguageActivity activity = (ChooseLanguageActivity) target;
                Logger log = ChooseLanguageActivity.LOG;
                activity.finish();
                return;
            }
            // Every id above 3 lands here and expects a SelmeMexAnimActivity.
            default:
            {
                SelmeMexAnimActivity activity = (SelmeMexAnimActivity) target;
                Logger logger = SelmeMexAnimActivity.logger;
                activity.finish();
                return;
            }
        }
    }
}
