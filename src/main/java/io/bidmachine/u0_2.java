/*
 * Wraps one object, a, for four callbacks: binding a permission guide's colour and icon into a
 * dialog view, a lazy value from BidMachine.h, forwarding Metadata to a playback listener, and
 * passing a Boolean click result to c_2.a. The method called must match the type of a.
 */
package io.bidmachine;

import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.Metadata;

import helper.AccessPermissionHelper;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.util.SafeExecutable;
import io.bidmachine.utils.lazy.LazyValue;

import playback.PlaybackController;
import playerevents.ListenerRegistry;

import storage.manager.ora.R;

public final class u0_2 implements LazyValue, SafeExecutable, ThinkDialogFragment.Config.DialogViewBinder, ListenerRegistry.Callback {
    public final Object a;

    public u0_2(Object o) {
        a = o;
    }

    @Override
    public void bind(View view) {
        // Tints the background panel with the guide's colour and puts the guide's icon in iv_app;
        // the view must contain both ids.
        AccessPermissionHelper.Guide permissionState = (AccessPermissionHelper.Guide) this.a;
        ((ImageView) view.findViewById(R.id.iv_background_panel)).setColorFilter(permissionState.getColor());
        ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(permissionState.getIcon());
    }

    @Override
    public Object get() {
        return BidMachine.h((Boolean) a);
    }

    @Override
    public void invoke(Object o) {
        Metadata metadata = (Metadata) this.a;
        ((PlaybackController.MetadataOutput) o).onMetadata(metadata);
    }

    @Override
    public void onExecute(Object o) {
        io.bidmachine.ads.networks.vast.c_2.a((IabClickCallback) a, (Boolean) o);
    }
}
