package breakincontrol;

import android.content.Context;

/**
 * Settings of the break-in alert: how many wrong entries may be made before the intruder is
 * photographed, one choice per entry of R.array.wrong_password_entries_count.
 */
public final class BreakInAlertController {
    private static volatile BreakInAlertController instance;

    public final Context context;
    public final int[] wrongPasswordCounts = {1, 2, 3};

    private BreakInAlertController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static BreakInAlertController getInstance(Context context) {
        if (instance == null) {
            synchronized (BreakInAlertController.class) {
                if (instance == null) {
                    instance = new BreakInAlertController(context);
                }
            }
        }
        return instance;
    }
}
