package lockmodel;

/** An app left the list of locked apps. */
public class RemoveApplockEvent {

    public final String packageName;

    public RemoveApplockEvent(String packageName) {
        this.packageName = packageName;
    }
}
