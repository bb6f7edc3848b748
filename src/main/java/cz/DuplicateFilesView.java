package cz;

import mvpview.MvpView;

/**
 * The duplicate files screen as its presenter sees it.
 */
public interface DuplicateFilesView extends MvpView {

}
