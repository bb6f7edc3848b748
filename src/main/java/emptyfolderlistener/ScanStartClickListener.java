package emptyfolderlistener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;

import ora.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;

/**
 * The grant button of the folder access dialog: opens the document picker at Android/data, whose
 * result (request 43) the settings screen checks.
 */
public final class ScanStartClickListener implements View.OnClickListener {

    public final EmptyFolderSettingsActivity.GrantPermissionDialogFragment fragment;
    public final int kind;

    public ScanStartClickListener(EmptyFolderSettingsActivity.GrantPermissionDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EmptyFolderSettingsActivity activity = (EmptyFolderSettingsActivity) fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUriUsingTree(
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"),
                "primary:Android/data"));
        try {
            activity.startActivityForResult(intent, 43);
        } catch (ActivityNotFoundException e) {
            fragment.resetScanSetting();
            return;
        }
        fragment.dismissSafely(activity);
    }
}
