package shredder.listener;

import android.view.View;

import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;

/**
 * Click handler for the start button. It opens the document picker once.
 */
public final class StartShredClickListener implements View.OnClickListener {

    public final FileShredderMainActivity activity;

    public StartShredClickListener(FileShredderMainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        FileShredderMainActivity activity = this.activity;
        activity.openDocumentPicker();
    }
}
