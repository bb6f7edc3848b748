package listener;

import android.view.View;

import model.WifiEntry;
import ora.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

/** A row's remove button on the Wi-Fi white list: the network leaves the list. */
public final class RemoveEntryClickListener implements View.OnClickListener {

    public final WifiSecurityWhiteListActivity.WhiteListViewHolder viewHolder;
    public final WifiEntry entry;

    public RemoveEntryClickListener(WifiSecurityWhiteListActivity.WhiteListViewHolder viewHolder, WifiEntry entry) {
        this.viewHolder = viewHolder;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        WifiSecurityWhiteListActivity activity = (WifiSecurityWhiteListActivity) viewHolder.itemView.getContext();
        activity.presenterHolder.getPresenter().showDeselected(entry);
    }
}
