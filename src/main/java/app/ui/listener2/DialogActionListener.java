/*
 * Handles a dialog button press for one of two dialogs, chosen by a code fixed at construction and
 * cast to the matching target type. Code 0 opens the file shown in the duplicate file info dialog
 * and shows a toast if that fails. Any other code dismisses the dialog and confirms leaving the
 * swipe clean screen.
 */
package app.ui.listener2;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import utils.DateUtils2;

import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanOperationActivity;

import storage.manager.ora.R;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final Object target;

    public DialogActionListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionType) {
            case 0:
                DuplicateFilesMainActivity.FileInfoDialogFragment fragment = (DuplicateFilesMainActivity.FileInfoDialogFragment) this.target;

                String contentType = fragment.fileInfo.mimeType;
                // A null or empty MIME type falls back to the wildcard type, so the open call
                // always gets a type.
                if (TextUtils.isEmpty(contentType)) {
                    contentType = "*/*";
                }

                if (!DateUtils2.openFile(fragment.getActivity(), fragment.fileInfo.path, contentType)) {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.toast_failed_open_file), 1).show();
                }
                break;

            default:
                SwipeCleanOperationActivity activity = (SwipeCleanOperationActivity) this.target;

                // The dialog is dismissed before the activity is told that exit was confirmed.
                dialog.dismiss();
                activity.onExitConfirmed();
                break;
        }
    }
}
