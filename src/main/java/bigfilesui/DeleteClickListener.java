package bigfilesui;

import android.view.View;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

/**
 * Click handler by type: 0 asks to confirm deleting the selected big files.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public DeleteClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default: {
                ElviFenMainActivity activity = (ElviFenMainActivity) target;
                new ElviFenMainActivity.ConfirmDeleteDialog().showSafely(activity, "ConfirmDeleteDialogFragment");
                break;
            }
        }
    }
}
