package io.bidmachine;

import android.view.View;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/** Asks, from the clipboard manager's title bar, whether to delete the whole clipboard history. */
public final class ClearClipboardHistoryClickListener implements View.OnClickListener {
    public final Object a;

    public ClearClipboardHistoryClickListener(Object a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        ClipboardManagerActivity activity = (ClipboardManagerActivity) a;
        new ClipboardManagerActivity.ConfirmClearDialogFragment()
                .show(activity.getSupportFragmentManager(), "ConfirmClearDialogFragment");
    }
}
