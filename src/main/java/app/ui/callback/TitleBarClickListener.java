/*
 * Handles two title bar actions chosen by actionId. Id 0 opens the deep scan type dialog on the
 * engine-ready screen. Any other id switches the app lock screen's title bar back to view mode.
 */
package app.ui.callback;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import ora.lib.applock.ui.activity.AddAppLockActivity;
import ora.lib.common.ui.activity.AppBaseActivity;

public final class TitleBarClickListener implements View.OnClickListener
{
    public final int actionId;
    /**
     * Cast to AntivirusEngineReadyActivity for id 0, and to AddAppLockActivity for every other id.
     */
    public final AppBaseActivity activity;

    public TitleBarClickListener(AppBaseActivity activity, int actionId)
    {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        int id = actionId;
        AppBaseActivity target = activity;
        switch (id)
        {
            case 0:
            {
                AntivirusEngineReadyActivity activity = (AntivirusEngineReadyActivity) target;
                int i = AntivirusEngineReadyActivity.zero;
                new AntivirusEngineReadyActivity.ScanTypeDialog().showSafely(activity, "ChooseDeepScanDialogFragment");
                return;
            }
            default:
            {
                AddAppLockActivity activity = (AddAppLockActivity) target;
                // Setting View mode leaves whatever other title mode was active, such as search or
                // edit.
                activity.titleBar.setTitleMode(TitleBar.TitleMode.View);
            }
        }
    }
}
