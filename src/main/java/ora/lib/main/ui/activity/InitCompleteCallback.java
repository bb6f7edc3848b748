package ora.lib.main.ui.activity;

import android.app.Activity;
import android.content.Intent;

import ora.clean.ui.activity.MainActivity;

import ads.ActivityCallbacks;

public final class InitCompleteCallback implements ActivityCallbacks.Callback {

    public final InitEngineActivity activity;
    /**
     * Guards against starting MainActivity twice when both onStartMain and onActivityFinished
     * fire.
     */
    public boolean hasNavigated;

    public InitCompleteCallback(InitEngineActivity activity) {
        this.activity = activity;
        hasNavigated = false;
    }

    @Override
    public final void onStartMain() {
        if (hasNavigated) return;
        hasNavigated = true;
        activity.startActivity(new Intent(activity, MainActivity.class));
        // With no ad shown, this is the ending: the engine screen goes as after an ad.
        activity.finish();
    }

    @Override
    public final void onExit() {
        // Exits without starting MainActivity.
        activity.finish();
    }

    @Override
    public final void onActivityFinished(Activity activity) {
        InitEngineActivity initEngineActivity = this.activity;
        if (!hasNavigated) {
            hasNavigated = true;
            initEngineActivity.startActivity(new Intent(initEngineActivity, MainActivity.class));
        }
        // The activity finishes whether or not navigation happened in this call.
        initEngineActivity.finish();
    }
}
