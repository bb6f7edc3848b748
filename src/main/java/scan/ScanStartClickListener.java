package scan;

import android.view.View;

import ora.lib.main.ui.activity.SuggestOneSaleActivity;

/**
 * The close button of the one-sale page: asks whether to give the offer up before leaving.
 */
public final class ScanStartClickListener implements View.OnClickListener {
    public final SuggestOneSaleActivity activity;
    public final int kind;

    public ScanStartClickListener(SuggestOneSaleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new SuggestOneSaleActivity.ExitOneSaleDialogFragment().showSafely(activity, "ExitOneSaleDialogFragment");
    }
}
