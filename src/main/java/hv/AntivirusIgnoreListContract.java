package hv;

import contract.IgnoreListPresenter;
import scan.model.IgnoredApp;

/** What the antivirus ignore list screen asks of its presenter. */
public interface AntivirusIgnoreListContract extends IgnoreListPresenter {

    void loadIgnoreList();

    void addIgnoreItem(IgnoredApp ignoredItem);

    void cancelAllTasks();
}
