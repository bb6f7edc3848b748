package l00;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;

import h00.ScanStatus;
import mvp.MvpView;

/** The junk scan screen as its presenter drives it. */
public interface ScanJunkView extends MvpView {

    /** The state and size found so far of each junk type, keyed by type. */
    void showScanState(SparseArray<ScanStatus> statuses);

    /** The groups found, and the items of them selected for cleaning. */
    void showJunkItems(ArrayList junkGroups, HashSet selectedItems);

    /** The whole scan's progress in percent; screens without a progress bar keep the default. */
    default void updateProgress(int progress) {
    }
}
