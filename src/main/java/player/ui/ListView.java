package player.ui;

import android.content.Context;

import java.util.ArrayList;

import model.WifiEntry;

import mvpview.MvpView;

/**
 * Not android.widget.ListView; importing both in one file would clash.
 */
public interface ListView extends MvpView {
    Context getContext();

    void showEntries(ArrayList entries);

    void appendEntries(ArrayList entries);

    void refreshList();

    void showEntry(WifiEntry entry);

    void removeEntry(WifiEntry entry);
}
