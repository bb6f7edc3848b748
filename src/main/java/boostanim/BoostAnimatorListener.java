package boostanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Intent;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity;

/**
 * Once the boost animation ends, starts the boosted game; back on the screen, the guarded state
 * then shows how long the game has run.
 */
public final class BoostAnimatorListener extends AnimatorListenerAdapter {
    public final SelmeMexAnimActivity activity;

    public BoostAnimatorListener(SelmeMexAnimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GameApp gameApp = activity.gameApp;
        activity.isGuarded = true;
        activity.startTime = System.currentTimeMillis();
        if (gameApp == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(gameApp.packageName, gameApp.activityName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            SelmeMexAnimActivity.logger.error("Fail to start game " + gameApp.packageName, e);
        }
    }
}
