package ora.lib.antivirus.model;

/**
 * A finding that is not dangerous but worth fixing, such as a setting left off.
 */
public abstract class SafetyThreatData extends ThreatData {

    public SafetyThreatData(int type, String path, String title) {
        super(type, path, title);
    }
}
