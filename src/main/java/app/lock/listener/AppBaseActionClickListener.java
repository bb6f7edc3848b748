/*
 * Handles two clicks by kind: kind 0 opens the security-question picker on a
 * SecurityQuestionActivity, and any other kind opens the uninstall confirmation on an
 * AppManagerActivity. The uninstall path sums the cached sizes of the selected packages and passes
 * the count and the total to the dialog as arguments; with nothing selected it shows nothing.
 */
package app.lock.listener;

import android.os.Bundle;
import android.view.View;

import nw.AppSizeManager;

import java.util.HashSet;
import java.util.Iterator;

import ora.lib.applock.ui.activity.SecurityQuestionActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.common.ui.activity.AppBaseActivity;

public final class AppBaseActionClickListener implements View.OnClickListener {
    /**
     * 0 opens the question picker; every other value takes the uninstall path, so the activity's
     * class must match.
     */
    public final int kind;
    public final AppBaseActivity activity;

    public AppBaseActionClickListener(AppBaseActivity appBaseActivity, int i) {
        this.kind = i;
        this.activity = appBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AppBaseActivity appBaseActivity = this.activity;
        switch (i) {
            case 0:
                SecurityQuestionActivity securityQuestionActivity = (SecurityQuestionActivity) appBaseActivity;
                int i2 = SecurityQuestionActivity.DEFAULT_VALUE;
                new SecurityQuestionActivity.QuestionPickerDialog().showSafely(securityQuestionActivity, "ChooseQuestionsDialogFragment");
                return;
            default:
                AppManagerActivity appManagerActivity = (AppManagerActivity) appBaseActivity;
                HashSet hashSet = appManagerActivity.selectedPackages;
                // A null or empty selection returns without showing any dialog.
                if (hashSet != null && !hashSet.isEmpty()) {
                    AppSizeManager appSizeCache = AppSizeManager.getInstance();
                    Iterator it = hashSet.iterator();
                    // Running total in the size cache's unit; selected apps sized 10, -2 and 5
                    // give 15, while the count passed on stays 3.
                    long j = 0;
                    while (it.hasNext()) {
                        long size = appSizeCache.getAppSize((String) it.next());
                        // -2 marks an app whose size is not known
                        if (size != -2) {
                            j += size;
                        }
                    }
                    int count = hashSet.size();
                    AppManagerActivity.UninstallConfirmDialog uninstallConfirmDialog = new AppManagerActivity.UninstallConfirmDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("UNINSTALL_APPS_COUNT", count);
                    bundle.putLong("FREE_UP_SPACE_SIZE", j);
                    uninstallConfirmDialog.setArguments(bundle);
                    uninstallConfirmDialog.showSafely(appManagerActivity, "uninstall_confirm_dialog");
                    return;
                }
                return;
        }
    }
}
