/*
 * Acts on a choice from a download's popup menu. Id 1 shares the file through the system chooser,
 * using a MIME type looked up from the file's extension. Ids 2, 3 and 4 pass the download to the
 * downloads presenter to open, save or remove it. Any other id does nothing.
 */
package ora.lib.securebrowser.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import contract.DownloadsPresenter;

import java.io.File;

import downloadmodel.DownloadItem;

import popup.MenuPopup;

import utils.DateUtils2;
import utils.FileUtils;

public final class DownloadItemActionListener implements MenuPopup.OnMenuItemClickListener {
    public final DownloadItem download;
    public final WebBrowserDownloadsActivity.AdapterCallback owner;

    public DownloadItemActionListener(WebBrowserDownloadsActivity.AdapterCallback owner, DownloadItem download) {
        this.owner = owner;
        this.download = download;
    }

    @Override
    public final void onMenuItemClick(MenuPopup.MenuItem item) {
        int id = item.id;
        if (id == 1) {
            Context context = owner.activity;
            File file = download.file;

            String extension = FileUtils.getExtension(file.getName());
            // This fallback stays when the name has no extension or the extension has no known
            // type, so the share still goes out with a generic type.
            String type = "*/*";
            if (extension != null) {
                // Lowercasing makes an extension such as "PDF" resolve the same way as "pdf".
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                if (mimeType != null) {
                    type = mimeType;
                }
            }
            DateUtils2.LOG.debug("MimeType: " + type + ", file: " + file.getAbsolutePath());
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, DateUtils2.getFileUri(context, file));
            intent.setType(type);
            // This lets the app picked in the chooser read the stream Uri placed in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser is titled with the file's name.
            Intent chooserIntent = Intent.createChooser(intent, file.getName());
            context.startActivity(chooserIntent);
        } else if (id == 2) {
            ((DownloadsPresenter) owner.activity.presenterDelegate.getPresenter()).openDownload(download);

        } else if (id == 3) {
            ((DownloadsPresenter) owner.activity.presenterDelegate.getPresenter()).saveDownload(download);

        } else if (id == 4) {
            ((DownloadsPresenter) owner.activity.presenterDelegate.getPresenter()).removeDownload(download);
        }
    }
}
