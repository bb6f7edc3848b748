package hv;

import mvpview.MvpView;
import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;

/** The antivirus main screen as its presenter drives it. */
public interface AntivirusMainView extends MvpView {

    void showRiskData(RiskThreatData data);

    void onThreatChanged(ThreatData data);

    void refreshRiskView();

    /** Asks the system to uninstall the risky app. */
    void uninstallThreat(RiskThreatData data);
}
