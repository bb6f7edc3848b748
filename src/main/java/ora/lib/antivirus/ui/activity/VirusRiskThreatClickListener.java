/*
 * Handles a popup menu choice for one virus risk entry by passing it to the main antivirus
 * presenter. Id 1 ignores the threat, id 2 removes it, and any other id does nothing.
 */
package ora.lib.antivirus.ui.activity;

import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;

import ora.lib.antivirus.model.VirusRiskThreatData;

import popup.ThinkPopupMenu;

public final class VirusRiskThreatClickListener implements ThinkPopupMenu.OnItemClickListener {
    public final AntivirusMainActivity.ThreatListCallback owner;
    public final VirusRiskThreatData threatData;

    public VirusRiskThreatClickListener(AntivirusMainActivity.ThreatListCallback owner, VirusRiskThreatData threatData) {
        this.owner = owner;
        this.threatData = threatData;
    }

    @Override
    public final void onItemClick(ThinkPopupMenu.Item thinkableItem) {
        int i = thinkableItem.id;
        VirusRiskThreatData data = threatData;
        AntivirusMainActivity.ThreatListCallback callback = this.owner;
        // The presenter is fetched through the owner's activity on each click rather than stored
        // in this listener.
        if (i == 1) {
            ((AntivirusMainPresenter) callback.activity.presenterDelegate.getPresenter()).ignoreThreat(data);
        } else if (i == 2) {
            ((AntivirusMainPresenter) callback.activity.presenterDelegate.getPresenter()).removeThreat(data);
        }
    }
}
