package clipactions;

import android.view.View;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;

/**
 * Leaves a clip's detail screen from its title bar.
 */
public final class TitleBackListener implements View.OnClickListener {
    public final ClipboardManagerContentActivity activity;

    public TitleBackListener(ClipboardManagerContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
