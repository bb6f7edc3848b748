package hv;

import mvpview.MvpView;

/** The antivirus ignore list screen as its presenter drives it. */
public interface AntivirusIgnoreListView extends MvpView {
}
