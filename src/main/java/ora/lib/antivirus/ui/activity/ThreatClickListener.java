/*
 * Handles a popup menu choice for one threat entry. Item id 1 asks the main antivirus presenter to
 * ignore that threat, and any other id is ignored.
 */
package ora.lib.antivirus.ui.activity;

import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;

import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;

import popup.ThinkPopupMenu;

public final class ThreatClickListener implements ThinkPopupMenu.OnItemClickListener {
    public final AntivirusMainActivity.ThreatListCallback owner;
    public final ThreatData threatData;

    public ThreatClickListener(AntivirusMainActivity.ThreatListCallback owner, RiskThreatData threatData) {
        this.owner = owner;
        this.threatData = threatData;
    }

    @Override
    public final void onItemClick(ThinkPopupMenu.Item thinkableItem) {
        int i = thinkableItem.id;
        // The presenter is taken from the owning activity's delegate and cast to
        // AntivirusMainPresenter.
        if (i == 1) {
            ((AntivirusMainPresenter) owner.activity.presenterDelegate.getPresenter()).ignoreThreat(threatData);
        }
    }
}
