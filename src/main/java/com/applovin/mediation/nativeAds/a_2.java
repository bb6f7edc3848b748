package com.applovin.mediation.nativeAds;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import jalrivia.ui.preview.JalriViaPreviewFragment;

import ora.lib.antivirus.ui.activity.AntivirusAgreementActivity;
import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;

/**
 * Click handler by type: 1 records the antivirus agreement and goes on to the scan, 2 leaves the
 * compress preview as a back press would.
 */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public a_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1: {
                AntivirusAgreementActivity activity = (AntivirusAgreementActivity) target;
                SharedPreferences preferences = activity.getSharedPreferences("antivirus", 0);
                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    editor.putBoolean("antivirus_agreement_agreed", true);
                    editor.apply();
                }
                activity.startActivity(new Intent(activity, PrepareScanVirusActivity.class));
                activity.finish();
                break;
            }
            default:
                ((JalriViaPreviewFragment) target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
