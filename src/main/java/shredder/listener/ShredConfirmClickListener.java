/*
 * Asks for confirmation before shredding. When the activity's adapter has items, it builds and
 * shows a dialog whose red Shred button hands off to ShredConfirmDialogListener and whose cancel
 * button only closes the dialog.
 */
package shredder.listener;

import android.text.Html;
import android.view.View;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;

import storage.manager.ora.R;

import androidx.core.content.ContextCompat;

public final class ShredConfirmClickListener implements View.OnClickListener {

    public final FileShredderMainActivity activity;

    public ShredConfirmClickListener(FileShredderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileShredderMainActivity activity = this.activity;
        // An empty selection shows no dialog, so a shred can't be confirmed with nothing picked.
        if (activity.adapter.items.isEmpty()) {
            return;
        }

        var builder = new ThinkDialogFragment.Builder(activity);
        builder.setTitle(R.string.shred_file_dialog_title);
        // The message string holds HTML markup, parsed in compact mode so it shows as styled text.
        builder.message = Html.fromHtml(activity.getString(R.string.shred_file_dialog_message),
                Html.FROM_HTML_MODE_COMPACT);

        int redColor = ContextCompat.getColor(activity, R.color.red_main);
        builder.usePositiveButtonColor = true;
        builder.positiveButtonColor = redColor;
        builder.setPositiveButton(R.string.shred, new ShredConfirmDialogListener(activity),
                true);
        builder.setNegativeButton(io.bidmachine.R.string.cancel, new DismissDialogListener());
        builder.create().show();
    }

}
