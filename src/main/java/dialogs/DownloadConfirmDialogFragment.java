package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.URLUtil;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;
import storage.manager.ora.R;

/** Asks before a page's file is downloaded, naming the file. */
public class DownloadConfirmDialogFragment extends ThinkDialogFragment.HostedDialogFragment<WebBrowserActivity> {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String url = args.getString("url");
        String mimeType = args.getString("mime_type");
        // The content disposition travels under "file_name".
        String contentDisposition = args.getString("file_name");
        String referrer = args.getString("referrer_url");
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
        builder.setTitle(R.string.title_download_file);
        builder.setMessage(URLUtil.guessFileName(url, contentDisposition, mimeType));
        builder.setPositiveButton(R.string.download, (dialog, which) -> {
            WebBrowserActivity activity = (WebBrowserActivity) getActivity();
            if (activity != null) {
                activity.downloadWithPermission(url, mimeType, contentDisposition, referrer);
            }
        }, true);
        builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
        return builder.create();
    }
}
