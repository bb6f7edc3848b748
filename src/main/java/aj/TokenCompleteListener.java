package aj;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ym.PushManager;

/**
 * Receives the push token once messaging has it.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final PushManager pushManager;

    public TokenCompleteListener(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            PushManager.logger.info("Got push token: " + task.getResult());
        } else {
            PushManager.logger.error("Fail to get push token", task.getException());
        }
    }
}
