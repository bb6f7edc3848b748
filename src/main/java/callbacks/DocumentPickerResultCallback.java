package callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;
import shreddercontract.FileShredderMainActions;

/**
 * Hands the documents picked for shredding to the shredder's presenter, which resolves them into
 * files for the list.
 */
public final class DocumentPickerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final FileShredderMainActivity activity;

    public DocumentPickerResultCallback(FileShredderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            return;
        }
        FileShredderMainActions presenter = activity.presenterDelegate.getPresenter();
        if (presenter != null) {
            presenter.shredFiles(uris);
        }
    }
}
