package b20;

import mvpview.MvpView;

/**
 * The photo compressing screen as its presenter sees it.
 */
public interface PhotoCompressingView extends MvpView {

}
