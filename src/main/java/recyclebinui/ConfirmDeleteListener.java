package recyclebinui;

import android.content.DialogInterface;

import java.util.HashSet;

import fenbevex.view.SelectionView;
import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;

/** Confirms permanent deletion: the selected recycled files are deleted by the presenter. */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final FileRecycleBinActivity.ConfirmDeleteDialog dialog;

    public ConfirmDeleteListener(FileRecycleBinActivity.ConfirmDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        FileRecycleBinActivity activity = (FileRecycleBinActivity) dialog.getActivity();
        if (activity == null || activity.adapter == null || activity.adapter.selectedItems.isEmpty()) {
            return;
        }
        Object presenter = activity.presenterDelegate.getPresenter();
        if (presenter instanceof SelectionView) {
            ((SelectionView) presenter).showSelectedItems(new HashSet<>(activity.adapter.selectedItems));
        }
    }
}
