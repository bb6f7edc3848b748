/*
 * One click listener is shared by the notification main activity and the browser home view, chosen
 * by type; it forwards either to the main presenter's action handler or to TabFragment.
 */
package app.telsara.handler;

import android.view.KeyEvent;
import android.view.View;

import contract.CleanMainPresenter;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;
import ora.lib.securebrowser.ui.view.WebBrowserHomeView;
import tabs.TabFragment;

public final class MainClickListener implements View.OnClickListener {

    /**
     * target is typed only as KeyEvent.Callback, which both Activity and View implement; its real
     * class must match type, or the cast fails.
     */
    public MainClickListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        KeyEvent.Callback self = this.target;
        // type 0: target is the main activity; otherwise it is the browser home view
        switch (type) {
            case 0:
                TelsaRaMainActivity activity = (TelsaRaMainActivity) self;
                ((CleanMainPresenter) activity.m.a()).onActionClicked();
                break;
            default:
                // When the home view has no listener the click is dropped; otherwise the listener
                // is cast to HomeViewListener, and its owner and the clicked view are passed to
                // TabFragment.
                WebBrowserHomeView.Listener mListener = ((WebBrowserHomeView) self).listener;
                if (mListener != null) {
                    TabFragment.onHomeViewClicked(((TabFragment.HomeViewListener) mListener).owner, view);
                }
                break;
        }
    }

    public final int type;
    public final KeyEvent.Callback target;
}
