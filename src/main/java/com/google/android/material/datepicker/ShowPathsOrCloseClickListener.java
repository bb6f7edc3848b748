package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

import ora.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;

/**
 * Kind 1 opens the list of found empty folder paths; kind 3 closes the guide screen.
 */
public final class ShowPathsOrCloseClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ShowPathsOrCloseClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            EmptyFolderMainActivity emptyFolderActivity = (EmptyFolderMainActivity) activity;
            emptyFolderActivity.mPathAdapter.notifyDataSetChanged();
            emptyFolderActivity.mPathsView.setVisibility(View.VISIBLE);
        } else {
            activity.finish();
        }
    }
}
