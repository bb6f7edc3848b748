package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import ora.clean.record.FeatureAvailability;

import org.robolectric.Robolectric;

/** What the file tool tests share: opening a feature by its tile key, and waiting for its tasks. */
final class FileTools {
    private FileTools() {
    }

    /** The intent a tile of the given key starts, checked to name the expected screen. */
    static Intent tile(String key, Class<? extends Activity> screen) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(FeatureAvailability.dialog(key, host, null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper and the app's task pool until neither has work left. */
    static void settle() throws Exception {
        // Past a frame too: a layout pass holds back plain messages until the next frame.
        TestDevice.settle(Duration.ofMillis(50));
    }

    /** Lets the given time pass frame by frame, so animations run to their end. */
    static void play(Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The row of a list at the given position, the list laid out at a phone's size first. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The device's shared storage, emptied of what earlier tests left there. */
    static File freshStorage() {
        File root = TestDevice.storage();
        delete(root);
        return TestDevice.storage();
    }

    private static void delete(File dir) {
        for (File child : dir.listFiles()) {
            if (child.isDirectory()) {
                delete(child);
            }
            child.delete();
        }
    }
}
