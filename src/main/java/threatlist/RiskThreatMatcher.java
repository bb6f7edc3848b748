package threatlist;

import java.util.function.Predicate;

import ora.lib.antivirus.model.ThreatData;

/** Matches the entry of the risk section that describes the same finding as the given threat. */
public final class RiskThreatMatcher implements Predicate<ThreatData> {
    public final ThreatData target;

    public RiskThreatMatcher(ThreatData target) {
        this.target = target;
    }

    @Override
    public boolean test(ThreatData item) {
        if (item == target) {
            return true;
        }
        if (item == null || target == null || item.getClass() != target.getClass() || item.type != target.type) {
            return false;
        }
        String a = item.getPackageName() != null ? item.getPackageName() : item.path;
        String b = target.getPackageName() != null ? target.getPackageName() : target.path;
        return a != null && a.equals(b);
    }
}
