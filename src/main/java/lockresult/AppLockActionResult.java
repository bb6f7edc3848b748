package lockresult;

/** What was done to the locked apps (the action code) so the list can update itself. */
public class AppLockActionResult {

    public final int action;

    public AppLockActionResult(int action) {
        this.action = action;
    }
}
