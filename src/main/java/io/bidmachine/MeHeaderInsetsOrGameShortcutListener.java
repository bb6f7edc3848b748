/*
 * Bundles five callbacks behind one class, and each casts the field b to its own type. They are
 * header insets on a MeFragment, a shortcut-dialog click in SelmeMexMainActivity, setting the
 * MCC/MNC on a device builder, and two listener events chosen by a. Only the method matching the
 * object passed in can run without a ClassCastException.
 */
package io.bidmachine;

import analytics.Dispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.explorestack.protobuf.adcom.Context;
import com.welvelix.common.ui.view.TitleBar;

import eventdispatch.ActionQueue;

import androidx.core.graphics.Insets;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.io.IOException;

import toolkit.MeFragment;

import mediasource.Holder;
import mediasource.Stream;

import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

import storage.manager.ora.R;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class MeHeaderInsetsOrGameShortcutListener implements Executable, ListenerSet.Event, ActionQueue.Action, OnApplyWindowInsetsListener, TitleBar.ButtonClickListener {
    /**
     * Used only in invoke: 1 forwards a DeviceInfo to a media3 listener, and any other value
     * dispatches a Holder.
     */
    public final int a;
    public final Object b;

    public MeHeaderInsetsOrGameShortcutListener(Object o, int i1) {
        a = i1;
        b = o;
    }

    // Selects variant 2; only the holder is kept.
    public MeHeaderInsetsOrGameShortcutListener(Dispatcher.EventStamp eventStamp, Stream stream, Holder holder, IOException error, boolean flag) {
        a = 2;
        this.b = holder;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Adds the top inset as top padding on the fl_header frame, so the header starts below the
        // inset area. The insets are returned unconsumed, so other views still receive them.
        // Nothing is padded when the fragment has no view yet or the frame is absent.
        Fragment fragment = (MeFragment) this.b;
        Insets insets = windowInsetsCompat.getInsets(519);
        View rootView = fragment.getView();
        FrameLayout frameLayout = rootView != null ? (FrameLayout) rootView.findViewById(R.id.fl_header) : null;
        if (frameLayout != null) {
            frameLayout.setPadding(0, insets.top, 0, 0);
        }
        return windowInsetsCompat;
    }

    @Override
    public void onClick(View view) {
        SelmeMexMainActivity activity = (SelmeMexMainActivity) this.b;
        Bundle bundle = new Bundle();
        // The dialog is told not to finish the activity when it is cancelled.
        bundle.putBoolean("should_finish_if_cancel", false);
        SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment dialogFragment = new SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(activity, "SuggestCreateGameShortcutDialogFragment");
    }

    /**
     * Stores the given string as the device's mccmnc on the builder held in b.
     */
    @Override
    public void execute(Object o) {
        ((Context.Device.Builder) b).setMccmnc((String) o);
    }

    @Override
    public void invoke(Object o) {
        switch (a) {
            case 1:
                io.bidmachine.media3.exoplayer.m0_2.d_2.d((androidx.media3.common.DeviceInfo) this.b,
                        (Player.Listener) o);
                return;
            default:
                {
                    // Reached for a = 2, set by the holder constructor, and for any other value
                    // except 1.
                    Holder holder = (Holder) this.b;
                    ((Dispatcher) o).handle(holder);
                    return;
                }
        }
    }
}
