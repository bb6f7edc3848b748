package hv;

import contract.PatternUpdatePresenter;
import yn.MvpView;

/** What the virus pattern update screen asks of its presenter. */
public interface VirusPatternUpdateContract extends PatternUpdatePresenter {

    void cancelAllTasks();

    void onUpdateStatusChanged(MvpView mvpView);
}
