package fenbevex.view;

import android.content.Context;

import cleanermodel.ScanResult;
import mvp.view.MvpView;

/**
 * The WhatsApp cleaner's main screen as its presenter drives it: the scan's findings, then how
 * many files the clean removed.
 */
public interface ProgressView extends MvpView {
    Context getContext();

    void showScanResult(ScanResult result);

    void showCleanResult(int deletedCount);
}
