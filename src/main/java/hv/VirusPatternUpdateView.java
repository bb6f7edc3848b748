package hv;

import mvpview.MvpView;

/** The virus pattern update screen as its presenter drives it. */
public interface VirusPatternUpdateView extends MvpView {
    void onUpdateStarted();

    void onNoNeedToUpdate();

    void onUpdateSucceeded();

    void onUpdateFailed();
}
