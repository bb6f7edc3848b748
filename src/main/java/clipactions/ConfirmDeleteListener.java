package clipactions;

import android.content.DialogInterface;

import java.util.ArrayList;

import clipboard.view.ClipContentView;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import ora.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;

/**
 * Deletes the whole clipboard history once the user confirmed it.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final ClipboardManagerActivity.ConfirmClearDialogFragment fragment;

    public ConfirmDeleteListener(ClipboardManagerActivity.ConfirmClearDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManagerActivity activity = fragment.getHostActivity();
        if (activity == null || activity.adapter == null || activity.adapter.clips == null) {
            return;
        }
        ClipContentView presenter = activity.presenterDelegate.getPresenter();
        if (presenter == null) {
            return;
        }
        ((ClipboardManagerPresenter) presenter).clearHistory(new ArrayList<>(activity.adapter.clips));
    }
}
