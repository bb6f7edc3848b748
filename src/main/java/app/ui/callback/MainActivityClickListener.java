/*
 * Serves two roles through one host field. As a title bar button it opens antivirus settings; as a
 * listener-list receiver it dispatches a holder.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import dispatch.Dispatcher;

import listeners.ListenerList;

import media.Holder;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.antivirus.ui.activity.AntivirusSettingsActivity;

public final class MainActivityClickListener implements
        TitleBar.ButtonClickListener, ListenerList.Receiver {

    /**
     * Holds an AntivirusMainActivity when built for clicks and a Holder when built for dispatch.
     * Calling the other role's method throws ClassCastException.
     */
    public final Object host;

    public MainActivityClickListener(AntivirusMainActivity a) {
        host = a;
    }

    public MainActivityClickListener(Dispatcher.Callback callback, Holder holder) {
        host = holder;
    }

    @Override
    public void onClick(final View view) {
        final AntivirusMainActivity activity = (AntivirusMainActivity)host;
        activity.startActivity(
                new Intent(activity, AntivirusSettingsActivity.class));
    }

    @Override
    public void invoke(final Object receiver) {
        ((Dispatcher)receiver).dispatch((Holder)host);

    }
}
