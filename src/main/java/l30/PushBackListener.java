package l30;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Back button of a title bar. Kind 0 goes back as the system back key does, so the page's own
 * back handling (such as an exit confirmation) runs; any other kind closes the page.
 */
public final class PushBackListener implements View.OnClickListener {

    public final ComponentActivity activity;
    public final int kind;

    public PushBackListener(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.finish();
        }
    }
}
