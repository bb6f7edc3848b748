package com.applovin.impl;

import android.view.View;

import app.browser.model.ImageInfoList;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import ora.lib.photoprivacy.ui.activity.PhotoPrivacyMainActivity;

import photoprivacyadapter.PhotoAdapter;

/**
 * Click handler by type: 1 leaves the clipboard manager, 2 selects every photo of the photo
 * privacy list, or clears the selection when all are already selected.
 */
public final class CloseClipboardOrSelectAllPhotosClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public CloseClipboardOrSelectAllPhotosClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1:
                ((ClipboardManagerActivity) target).finish();
                break;
            default:
                PhotoAdapter adapter = ((PhotoPrivacyMainActivity) target).adapter;
                boolean allSelected = adapter.getSelectedImages().size() == adapter.photoItems.size();
                for (ImageInfoList group : adapter.groups) {
                    if (allSelected) {
                        group.selection.clear();
                    } else {
                        group.selection.addAll(group.items);
                    }
                }
                adapter.notifyDataSetChanged();
                adapter.updateSelection();
                break;
        }
    }
}
