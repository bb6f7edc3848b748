package contract;

import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface PatternUpdateView extends MvpView, hv.VirusPatternUpdateView {
    void onNoNeedToUpdate();

    void onUpdateSucceeded();

    void onUpdateStarted();

    void onUpdateFailed();

    String getBackAdPlacement();

    String getResultAdPlacement();

    void onResumeAction();
}
