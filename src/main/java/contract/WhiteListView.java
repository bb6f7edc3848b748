package contract;

import java.util.ArrayList;

import model.WifiEntry;
import mvpview.MvpView;

/**
 * The Wi-Fi white list screen as its presenter sees it.
 */
public interface WhiteListView extends MvpView {
    void showEntries(ArrayList entries);

    void showEntry(ArrayList entries);

    void removeEntry(WifiEntry entry);

    void onEntryDeleted(WifiEntry entry);
}
