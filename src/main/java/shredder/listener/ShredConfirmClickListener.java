package shredder.listener;

import android.text.Html;
import android.view.View;

import com.welvelix.common.ui.dialog.CommonDialog;

import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;

import storage.manager.ora.R;

import u2.a_2;

public final class ShredConfirmClickListener implements View.OnClickListener {

    public final FileShredderMainActivity activity;

    public ShredConfirmClickListener(FileShredderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileShredderMainActivity activity = this.activity;
        // With nothing selected, no dialog is shown at all.
        if (activity.adapter.selectedFiles.isEmpty()) {
            return;
        }

        var builder = new CommonDialog.Builder(activity);
        builder.setTitle(R.string.shred_file_dialog_title);
        // The message resource holds HTML markup, rendered in compact mode.
        builder.message = Html.fromHtml(activity.getString(R.string.shred_file_dialog_message),
                Html.FROM_HTML_MODE_COMPACT);

        // The dialog is tinted with the red_main colour resource.
        int redColor = a_2.getColor(activity, R.color.red_main);
        builder.customColorEnabled = true;
        builder.customColor = redColor;
        // Confirming hands off to ShredConfirmDialogListener, which starts the shred and finishes
        // this activity.
        builder.setPositiveButton(R.string.shred, new ShredConfirmDialogListener(activity),
                true);
        builder.setNegativeButton(io.bidmachine.R.string.cancel, new DismissDialogListener());
        builder.create().show();
    }

}
