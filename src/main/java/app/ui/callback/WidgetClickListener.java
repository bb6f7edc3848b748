/*
 * Handles clicks by kind. Kinds 0 and 1 finish their screens, and kind 2 asks the user to confirm
 * permanent deletion in the recycle bin. Any other kind opens the widget guide from the try-widget
 * dialog.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import util.CollectionUtils2;

import analytics.Analytics;

import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;
import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;
import ora.lib.widget.activity.WidgetManualGuideActivity;

public final class WidgetClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Cast in onClick to the type its kind expects; a mismatch throws ClassCastException.
     */
    public final Object target;

    public WidgetClickListener(Object o, int k) {
        target = o;
        kind = k;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                final PrepareScanVirusActivity activity = (PrepareScanVirusActivity)target;
                activity.finish();
                break;
            case 1:
                final BreakInAlertDetailActivity activity2 = (BreakInAlertDetailActivity)target;
                activity2.finish();
                break;
            case 2:
                final FileRecycleBinActivity activity3 = (FileRecycleBinActivity)target;
                // The confirm dialog appears only when the adapter has selected items; with
                // nothing selected the click does nothing.
                if (!CollectionUtils2.isEmpty(activity3.adapter.selectedItems)) {
                    new FileRecycleBinActivity.ConfirmDeleteDialog()
                            .show(activity3,
                                    "ConfirmDeletePhotosPermanentlyDialogFragment");
                }
                break;
            default:
                final BaseMainActivity.TryWidgetDialog dialog =
                        (BaseMainActivity.TryWidgetDialog)target;
                final FragmentActivity b = dialog.getActivity();
                // A detached dialog returns null here, and then no event is logged and nothing
                // opens.
                if (b != null) {
                    Analytics.getInstance().logEvent("click_try_in_widget_dialog", null);
                    b.startActivity(new Intent(b,
                            WidgetManualGuideActivity.class));
                    // The dialog closes only after the guide is started, using the same activity.
                    dialog.close(b);
                }
                break;
        }
    }
}
