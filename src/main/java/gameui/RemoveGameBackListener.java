package gameui;

import android.view.View;

import ora.lib.selmemex.ui.activity.RemoveGameActivity;

/** The remove-games screen's back button. */
public final class RemoveGameBackListener implements View.OnClickListener {

    public final RemoveGameActivity activity;

    public RemoveGameBackListener(RemoveGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
