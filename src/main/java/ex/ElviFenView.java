package ex;

import mvpview.MvpView;

/** The big files screen as its presenter sees it. */
public interface ElviFenView extends MvpView {
}
