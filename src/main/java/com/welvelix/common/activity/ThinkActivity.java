package com.welvelix.common.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The root of the app's activities: knows whether it is paused, and runs work deferred until it
 * is resumed.
 */
public abstract class ThinkActivity extends AppCompatActivity {
    /** Receives the next activity result delivered to this activity, then is cleared. */
    public Consumer<Boolean> pendingResultConsumer;
    public boolean paused;
    private final List<Runnable> resumeTasks = new ArrayList<>();

    /** The activity itself, as the context its presenter reaches resources through. */
    public Context getContext() {
        return this;
    }

    /** Runs the task now, or once the activity is resumed if it is paused. */
    public void runOnResumed(Runnable task) {
        if (paused) {
            resumeTasks.add(task);
        } else {
            task.run();
        }
    }

    /** Dismisses the dialog fragment shown under the tag, if there is one. */
    public void dismissDialogByTag(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public void dismissDialogFragment(String tag) {
        dismissDialogByTag(tag);
    }

    /** Called when the screen comes to the front. */
    public void onVisible() {
    }

    /** Called when the screen leaves the front. */
    public void onInvisible() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        onVisible();
        List<Runnable> tasks = new ArrayList<>(resumeTasks);
        resumeTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    @Override
    protected void onPause() {
        paused = true;
        onInvisible();
        super.onPause();
    }
}
