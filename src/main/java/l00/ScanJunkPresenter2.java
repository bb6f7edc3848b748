package l00;

import model.JunkFinderEntry;
import mvp.PhotoCompressSelectPresenter;

/** Presenter of the junk scan screen. */
public interface ScanJunkPresenter2 extends PhotoCompressSelectPresenter {

    /** Scans for junk; rescan is set when the user asked for the scan again. */
    void startScan(JunkFinderEntry entry, boolean rescan);
}
