/*
 * Deletes the file of one chosen threat through the main screen's presenter when the delete
 * confirmation dialog is confirmed.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import ora.lib.antivirus.model.ThreatData;
import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

import hv.AntivirusMainContract;

public final class ThreatDeleteClickListener implements DialogInterface.OnClickListener {

    public final AntivirusMainActivity.ConfirmDeleteThreatDialog owner;

    /**
     * The threat fixed when the dialog was built; the click acts on this one only.
     */
    public final ThreatData threat;

    public ThreatDeleteClickListener(AntivirusMainActivity.ConfirmDeleteThreatDialog dlg,
                              ThreatData t) {
        owner = dlg;
        threat = t;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final PresentableBaseActivity activity =
                (AntivirusMainActivity)owner.getActivity();
        // The presenter must implement AntivirusMainContract. Nothing happens if the dialog is no
        // longer attached.
        if (activity != null) {
            ((AntivirusMainContract)activity.presenterDelegate.getPresenter()).deleteThreatFile(threat);
        }
    }
}
