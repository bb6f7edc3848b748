package mainlistener;

import android.view.View;

import ora.lib.main.ui.activity.AboutActivity;

/** A long press on the About page's copyright line asks for the developer password. */
public final class CopyrightLongClickListener implements View.OnLongClickListener {

    public final AboutActivity activity;

    public CopyrightLongClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        new AboutActivity.AboutEditDialogFragment().show(activity.getSupportFragmentManager(), "AboutEditDialogFragment");
        return true;
    }
}
