package edit;

import android.view.View;

import ora.lib.applock.ui.activity.BreakInAlertListActivity;

/** The title bar's edit button of the break-in alert list: it turns edit mode on. */
public final class EditModeClickListener implements View.OnClickListener {

    public final BreakInAlertListActivity activity;

    public EditModeClickListener(BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setEditMode(true);
    }
}
