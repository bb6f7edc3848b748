package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import eo.RouteManager;

import ora.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import ora.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;

/**
 * Clean button of the empty folder screen: hands the found folders to the clean screen and leaves.
 */
public final class CleanEmptyFoldersClickListener implements View.OnClickListener {
    public final EmptyFolderMainActivity activity;
    public final int kind;

    public CleanEmptyFoldersClickListener(EmptyFolderMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RouteManager.getInstance().put(activity.mPathAdapter.folders, "empty_folder://empty_folders");
        activity.startActivity(new Intent(activity, CleanEmptyFolderActivity.class));
        activity.finish();
    }
}
