/*
 * Shows a two-item debug popup from a title bar button on the preview screen, and otherwise serves
 * as a lazy value or a click-result forwarder. The single target is cast to the fragment, a String
 * or a click callback, depending on the method called.
 */
package io.bidmachine;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.util.SafeExecutable;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;

import jalrivia.ui.preview.BeforeAfterDebugListener;
import jalrivia.ui.preview.JalriViaPreviewFragment;
import popup.ActionPopup;

public final class r0_2 implements LazyValue, SafeExecutable, TitleBar.ButtonClickListener {
    public final Object a;

    public r0_2(Object obj) {
        this.a = obj;
    }

    @Override
    public final void onButtonClick(View view) {
        JalriViaPreviewFragment jalriViaPreviewFragment = (JalriViaPreviewFragment) this.a;
        ArrayList list = new ArrayList<>();
        list.add(new ActionPopup.PopupItem(1, storage.manager.ora.R.drawable.ic_vector_bug, "Print Debug Info"));
        ActionPopup.PopupItem debugModeItem = new ActionPopup.PopupItem(2, storage.manager.ora.R.drawable.ic_vector_bug, "Debug Mode");
        // The second entry is a toggle whose check mark mirrors the fragment's debug flag at the
        // moment the popup opens.
        debugModeItem.checkable = true;
        debugModeItem.checked = jalriViaPreviewFragment.debugMode;
        list.add(debugModeItem);
        ActionPopup popup = new ActionPopup(view);
        popup.items = list;
        // Selections go to a listener holding this same fragment.
        popup.listener = new BeforeAfterDebugListener(jalriViaPreviewFragment);
        popup.show();
    }

    @Override
    public final Object get() {
        return BidMachine.a((String) this.a);
    }

    @Override
    public final void onExecute(Object obj) {
        io.bidmachine.ads.networks.mraid.g_2.a((IabClickCallback) this.a, (Boolean) obj);
    }
}
