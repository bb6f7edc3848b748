/*
 * A View.OnClickListener whose action code picks what a click does to target. It can invoke target
 * as a Function0, finish it as an activity, dismiss it as a dialog fragment, or pass it to d_2.a.
 * The target must have the type its code expects, or the click throws ClassCastException.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;

import ora.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;
import ora.lib.main.ui.activity.AppShareActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickActionListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        // action selects which handler runs on target
        switch (this.action) {
            case 0:
                Function0 callback = (Function0) this.target;
                // A null callback makes the click do nothing.
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 1:
                Activity activity = (AntivirusIgnoreListMainActivity) this.target;
                int ignored = AntivirusIgnoreListMainActivity.zero;
                activity.finish();
                break;
            case 2:
                AppShareActivity.AppShareDialogFragment appShareDialogFragment = (AppShareActivity.AppShareDialogFragment) this.target;
                // The fragment passes its own activity, which getActivity returns as null once the
                // fragment is detached.
                appShareDialogFragment.dismissSafely(appShareDialogFragment.getActivity());
                break;
            default:
                com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) this.target);
                break;
        }
    }
}
