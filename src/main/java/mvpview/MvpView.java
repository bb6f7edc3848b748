package mvpview;

import android.content.Context;

/**
 * A view a presenter drives; the presenter reaches resources and services through its context.
 */
public interface MvpView extends mvp.PhotoCompressSelectPresenter {

    Context getContext();
}
