/*
 * When the delete duplicates dialog is confirmed, collects the files selected across every
 * duplicate group and passes them to the screen's presenter. Nothing happens if the dialog is no
 * longer attached to an activity.
 */
package app.ui.listener2;

import android.content.DialogInterface;

import adapters.DuplicateFilesAdapter;

import java.util.HashSet;

import models.DuplicateGroup;

import ora.lib.elvifen.model.FileInfo;
import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;

import ui.contract.ResultView;

public final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final DuplicateFilesMainActivity.ConfirmDeleteDuplicateFilesDialogFragment fragment;

    public ConfirmDeleteClickListener(DuplicateFilesMainActivity.ConfirmDeleteDuplicateFilesDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DuplicateFilesMainActivity activity = (DuplicateFilesMainActivity) this.fragment.getActivity();

        if (activity == null) {
            return;
        }

        ResultView duplicateFileView = activity.presenterDelegate.getPresenter();

        DuplicateFilesAdapter adapter = activity.adapter;

        // A hash set merges the selections of all groups, so entries that are equal as FileInfo
        // objects are passed only once.
        HashSet<FileInfo> selectedFiles = new HashSet<>();
        int size = adapter.items.size();

        for (int i = 0; i < size; i++) {
            DuplicateGroup group = (DuplicateGroup) adapter.getItem(i);
            selectedFiles.addAll(group.selectedFiles);
        }

        duplicateFileView.setSelectedPackages(selectedFiles);
    }
}
