package com.welvelix.common.ui.activity;

import android.os.Bundle;

/**
 * A screen that only shows a dialog fragment; the dialog finishes it when dismissed.
 */
public abstract class DialogFragmentActivity<P> extends ThemedBaseActivity<P> {

    public abstract void showDialogFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the dialog itself.
        if (savedInstanceState == null) {
            showDialogFragment();
        }
    }
}
