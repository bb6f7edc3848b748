package ora.lib.common.ui.activity;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import mvp.PhotoCompressSelectPresenter;

public abstract class AppBaseActivity<P> extends ThemedBaseActivity<P> {

    /**
     * Finishes the activity through the base implementation, bypassing any finish() override in subclasses.
     */
    public final void finishPage() {
        // This skips any subclass finish() override, such as the close-page analytics event in
        // UsbFlashDiskSoldOutActivity.
        super.finish();
    }
}
