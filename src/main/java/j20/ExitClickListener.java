package j20;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import l20.PhotoCompressingPresenterContract;
import ora.lib.jalrivia.ui.activity.PhotoCompressingActivity;

/** The exit button of the confirm-exit dialog: stops the compression and leaves the screen. */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final PhotoCompressingActivity.ConfirmExitDialogFragment fragment;

    public ExitClickListener(PhotoCompressingActivity.ConfirmExitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        PhotoCompressingActivity compressingActivity = (PhotoCompressingActivity) activity;
        ((PhotoCompressingPresenterContract) compressingActivity.presenterHolder.getPresenter()).cancelCompress();
        compressingActivity.finish();
    }
}
