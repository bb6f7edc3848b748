package gameui;

import android.widget.Button;

import checkadapter.SelectableAdapter;
import ora.lib.selmemex.ui.activity.RemoveGameActivity;

/** Enables the remove button while at least one game is selected. */
public final class RemoveSelectionCallback implements SelectableAdapter.CheckChangeListener {

    public final RemoveGameActivity activity;
    public final Button removeButton;

    public RemoveSelectionCallback(RemoveGameActivity activity, Button removeButton) {
        this.activity = activity;
        this.removeButton = removeButton;
    }

    @Override
    public void onCheckChanged() {
        removeButton.setEnabled(!activity.gameAdapter.selectedApps.isEmpty());
    }
}
