/*
 * Opens the file shown in the info dialog with an external app. A wildcard type is used when the
 * file has no MIME type, and a short toast appears if opening fails.
 */
package elvifen.ui.callback;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import fileutil.FileOpenUtils;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

import storage.manager.ora.R;

public final class OpenFileClickListener implements DialogInterface.OnClickListener {
    public final ElviFenMainActivity.FileInfoDialog fragment;

    public OpenFileClickListener(ElviFenMainActivity.FileInfoDialog fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ElviFenMainActivity.FileInfoDialog fragmentObj = this.fragment;
        FragmentActivity activity = fragmentObj.getActivity();
        // Does nothing if the fragment is no longer attached to an activity.
        if (activity != null) {
            String mimeType = fragmentObj.fileInfo.mimeType;

            String typeToOpen = TextUtils.isEmpty(mimeType) ? "*/*" : mimeType;
            // openFile returns false when the file cannot be opened, and only then is the failure
            // toast shown.
            if (!FileOpenUtils.openFile(activity, fragmentObj.fileInfo.path, typeToOpen)) {
                Toast.makeText(activity, fragmentObj.getString(R.string.toast_failed_open_file),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
