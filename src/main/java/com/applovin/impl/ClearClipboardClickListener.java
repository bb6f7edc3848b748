package com.applovin.impl;

import android.view.View;

import clipboard.view.ClipContentView;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/** Click handler by type: 2 clears the clipboard's current content. */
public final class ClearClipboardClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClearClipboardClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default:
                ((ClipContentView) ((ClipboardManagerActivity) target).m.getPresenter()).clearContent();
                break;
        }
    }
}
