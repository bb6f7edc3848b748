package threatlist;

import java.util.ArrayList;
import java.util.List;

import ora.lib.antivirus.model.ThreatData;

/** A titled section of the antivirus result list. */
public abstract class ThreatGroup {
    public String title;
    public int iconResId;
    public List<ThreatData> threats = new ArrayList<>();

    public int getItemCount() {
        return threats == null ? 0 : threats.size();
    }
}
