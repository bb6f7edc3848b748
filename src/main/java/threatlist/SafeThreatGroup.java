package threatlist;

/** The section of findings that are only advisory. */
public final class SafeThreatGroup extends ThreatGroup {
}
