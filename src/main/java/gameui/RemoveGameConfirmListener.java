package gameui;

import android.content.DialogInterface;

import a00.SelmeMexContract;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

/** Confirm of the remove-game dialog: the selected games leave the game assistant. */
public final class RemoveGameConfirmListener implements DialogInterface.OnClickListener {

    public final SelmeMexMainActivity.ConfirmRemoveGameDialogFragment fragment;

    public RemoveGameConfirmListener(SelmeMexMainActivity.ConfirmRemoveGameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SelmeMexMainActivity activity = (SelmeMexMainActivity) fragment.getActivity();
        if (activity == null || fragment.selectedApps == null) {
            return;
        }
        ((SelmeMexContract) activity.presenterDelegate.getPresenter()).removeGames(fragment.selectedApps);
    }
}
