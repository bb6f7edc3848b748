/*
 * Declares what a clipboard list screen offers its presenter: messages, presenter binding, its
 * Context and a way to finish itself.
 */
package clipboard.view;

import android.content.Context;

import clipdata.ClipboardState;

import mvp.MvpView;

public interface ClipListView extends MvpView {
    void showMessage(String message);

    void setPresenter(ClipboardState iPresenter);

    Context getContext();

    void finishView();
}
