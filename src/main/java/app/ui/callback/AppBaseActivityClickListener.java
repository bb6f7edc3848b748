/*
 * Handles clicks for two screens that share the AppBaseActivity type. actionId 0 asks the system
 * to uninstall the antivirus screen's current package, and any other id closes the about screen.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import logging.Logger;

import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.activity.AboutActivity;

public final class AppBaseActivityClickListener implements View.OnClickListener
{
    public final int actionId;
    /**
     * Cast in onClick to AntivirusAppsActivity for id 0, and to AboutActivity for every other id.
     */
    public final AppBaseActivity activity;

    public AppBaseActivityClickListener(AppBaseActivity activity, int actionId)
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
                AntivirusAppsActivity activity = (AntivirusAppsActivity) target;
                Logger logger = AntivirusAppsActivity.LOG2;
                activity.getClass();
                // The URI takes the form "package:" plus the activity's packageName field.
                Intent intent = new Intent("android.intent.action.DELETE", Uri.parse("package:" + activity.packageName));
                // Request code 1 routes the uninstall outcome back to the activity's
                // onActivityResult with requestCode 1.
                activity.startActivityForResult(intent, 1);
                return;
            }
            default:
            {
                Activity activity = (AboutActivity) target;
                int defaultInt = AboutActivity.DEFAULT_INT;
                activity.finish();
                return;
            }
        }
    }
}
