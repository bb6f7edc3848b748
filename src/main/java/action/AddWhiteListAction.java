package action;

import android.view.View;

import ora.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

/**
 * Opens the sheet of Wi-Fi networks that can be added to the white list.
 */
public final class AddWhiteListAction implements View.OnClickListener {
    public final WifiSecurityWhiteListActivity activity;

    public AddWhiteListAction(WifiSecurityWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new WifiSecurityWhiteListActivity.AddWhiteListDialogFragment()
                .showDialog(activity, "AddWhiteListBottomSheetDialog");
    }
}
