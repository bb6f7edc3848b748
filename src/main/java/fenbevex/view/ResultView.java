package fenbevex.view;

import cleanermodel.ScanResult;
import mvp.presenter.PhotoCompressSelectPresenter;

/**
 * What the WhatsApp cleaner's main screen asks of its presenter: scan the WhatsApp media, then
 * clean the files found.
 */
public interface ResultView extends PhotoCompressSelectPresenter {
    /** Starts the scan; the result comes back through ProgressView.showScanResult. */
    void showCompleted();

    /** Cleans the files of the result; the count comes back through ProgressView.showCleanResult. */
    void showResultItem(ScanResult result);
}
