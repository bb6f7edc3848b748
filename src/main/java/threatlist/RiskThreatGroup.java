package threatlist;

/** The section of threats that still put the device at risk. */
public final class RiskThreatGroup extends ThreatGroup {
}
