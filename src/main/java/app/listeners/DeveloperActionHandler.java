/*
 * Serves five unrelated callback interfaces from one object holding a single target. Each method
 * casts that target to the type its callback needs. An instance therefore works only for the
 * callback that matches what it was built with, and any other method throws ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import handler.StateHandler;
import io.bidmachine.Executable;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.MediaPeriodHolder;
import io.bidmachine.media3.exoplayer.MediaPeriodInfo;
import io.bidmachine.protobuf.InitRequest;

import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoDeveloperActivity;
import state.StateNotifier;

public final class DeveloperActionHandler implements
        ThinkToggleItem.ToggleListener, Executable, MediaPeriodHolder.a_2, TitleBar.ButtonClickListener,
        StateNotifier.Listener {

    /**
     * Untyped receiver shared by every callback; its runtime type decides which method can be
     * called.
     */
    public final Object target;

    public DeveloperActionHandler(Object context) {
        target = context;
    }

    @Override
    public void onStateChanged(boolean z) {
        ((StateHandler) target).handleState(z);
    }

    @Override
    public void onToggleChanged(int position, boolean z) {
        // The cast runs before the position check, so even ignored positions require a
        // SimilarPhotoDeveloperActivity target.
        SimilarPhotoDeveloperActivity activity = (SimilarPhotoDeveloperActivity) target;
        // Only toggle position 1 is handled. It stores the flag in the "similar_photo"
        // preferences, and apply() writes asynchronously.
        if (position == 1) {
            SharedPreferences preferences = activity.getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putBoolean("show_debug_info", z);
                editor.apply();
            }
        }
    }

    @Override
    public MediaPeriodHolder create(MediaPeriodInfo st, long durationUs) {
        // Forwards the target, period info and duration unchanged and returns whatever that call
        // builds.
        return ExoPlayerImplInternal.b((ExoPlayerImplInternal) target, st, durationUs);
    }

    @Override
    public void onButtonClick(View view) {
        ((FileShredderMainActivity) target).openDocumentPicker();
    }

    @Override
    public void execute(Object o1) {
        ((InitRequest.AndroidPlatformData.Builder) target).setKotlinVersion((String) o1);
    }
}
