package app.mireria.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import ads.AdManager;

import com.welvelix.common.permissionguide.activity.DataDocumentGuideDialogActivity;

import androidx.documentfile.provider.DocumentFile;

import ora.lib.junkclean.ui.activity.ScanJunkActivity;

import permission.AccessPermissionHelper;

/**
 * Action-button listener of {@link ScanJunkActivity.UsageAccessDialogFragment} that requests
 * access to {@code Android/data}.
 *
 * <p>On click: resolves the host {@code ScanJunkActivity}; if it is gone (null), nothing happens.
 * Otherwise:
 * <ul>
 *   <li>API &gt;= 31: {@code AccessPermissionHelper.requestDataAccess(activity)} then
 *       {@code activity.pendingReload = true}.</li>
 *   <li>API &lt; 31: {@code Intent("android.intent.action.OPEN_DOCUMENT_TREE")} with flags
 *       {@code 195} ({@code FLAG_GRANT_READ_URI_PERMISSION | FLAG_GRANT_WRITE_URI_PERMISSION |
 *       FLAG_GRANT_PERSISTABLE_URI_PERMISSION | FLAG_GRANT_PREFIX_URI_PERMISSION}); on API &gt;= 26 the
 *       initial URI points at {@code Android/data}. After starting it, the
 *       {@code DataDocumentGuideDialogActivity} is shown on top.</li>
 * </ul>
 * In every non-null case it ends with {@code dismissSafely(activity)}.
 */
public final class AllFilesAccessClickListener implements View.OnClickListener {

    public final ScanJunkActivity.UsageAccessDialogFragment owner;

    public AllFilesAccessClickListener(ScanJunkActivity.UsageAccessDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ScanJunkActivity scanJunkActivity = (ScanJunkActivity) owner.getActivity();
        if (scanJunkActivity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            AccessPermissionHelper.requestDataAccess(scanJunkActivity);
            // pendingReload is set only on this branch, never on the picker branch below.
            scanJunkActivity.pendingReload = true;
        } else {
            // This is the tree URI for primary storage Android/data, with the path
            // percent-encoded. It only gives the picker its starting location.
            DocumentFile parsedUri = DocumentFile.fromTreeUri(scanJunkActivity, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"));
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            intent.addFlags(195);
            // The initial-URI extra is passed only from API 26; older pickers open at their
            // default location.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.putExtra("android.provider.extra.INITIAL_URI", parsedUri.getUri());
            }
            try {
                scanJunkActivity.startActivityForResult(intent, 102);
                // This runs only after startActivityForResult returned, so a failed launch sets no
                // skip and shows no guide.
                AdManager.getInstance().skipNextAppOpenAd();
                Intent intent2 = new Intent(scanJunkActivity, DataDocumentGuideDialogActivity.class);
                intent2.addFlags(268435456);
                // Started after the picker so the guide lands on top of it.
                scanJunkActivity.startActivity(intent2);
            } catch (ActivityNotFoundException e) {
                // A missing picker is only logged; the dialog is still dismissed below.
                ScanJunkActivity.LOG.error(null, e);
            }
        }
        // Reached on both API branches and after a failed picker launch.
        owner.dismissSafely(scanJunkActivity);
    }
}
