package com.applovin.impl.mediation.debugger.ui.testmode;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import crypto.CryptoUtils;

import java.util.HashSet;

import lockcore.PasswordVerifier;

import ora.lib.applock.ui.activity.SecurityQuestionActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.junkclean.ui.activity.ScanJunkActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;

/**
 * Click handler by type: 1 leaves the similar photos screen, 2 saves the app lock's security
 * question and answer, 3 leaves the junk scan screen, 4 asks to back up the apps selected in the
 * app manager.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public b_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1:
                ((SimilarPhotoMainActivity) target).finish();
                break;
            case 2: {
                SecurityQuestionActivity activity = (SecurityQuestionActivity) target;
                String answer = activity.answerView.getText().toString().trim();
                // Nothing is saved without an answer.
                if (TextUtils.isEmpty(answer)) {
                    return;
                }
                SharedPreferences preferences = activity.getSharedPreferences("app_lock", 0);
                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    editor.putString("security_question", activity.questionView.getText().toString());
                    editor.putString("encrypted_security_answer", CryptoUtils.encrypt(PasswordVerifier.answerKey, answer));
                    editor.apply();
                }
                activity.finish();
                break;
            }
            case 3:
                ((ScanJunkActivity) target).finish();
                break;
            default: {
                AppManagerActivity activity = (AppManagerActivity) target;
                HashSet selected = activity.selectedPackages;
                // With nothing selected the click does nothing.
                if (selected == null || selected.isEmpty()) {
                    return;
                }
                AppManagerActivity.BackupConfirmDialog dialog = new AppManagerActivity.BackupConfirmDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("BACKUP_APPS_COUNT", selected.size());
                dialog.setArguments(bundle);
                dialog.showSafely(activity, "backup_confirm_dialog");
                break;
            }
        }
    }
}
