/*
 * Holds one untyped target used by three callbacks. The select-all toggle casts it to the
 * similar-photo activity, get casts it to a String, and invoke casts it to a player state, so each
 * instance serves only the callback its target fits.
 */
package app.listeners;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;

import androidx.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.t2_2;
import io.bidmachine.utils.lazy.LazyValue;

import ora.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import photo.recyclebin.PhotoGroup;
import photoadapter.SimilarPhotoGroupAdapter;

public final class PhotoToggleListener implements ThinkToggleButton.OnToggleChangedListener, LazyValue, ListenerSet.Event {
    public final Object target;

    public PhotoToggleListener(Object context) {
        target = context;
    }

    @Override
    public void onToggleChanged(ThinkToggleButton thinkToggleButton, boolean z) {
        SimilarPhotoMainActivity activity = (SimilarPhotoMainActivity) target;
        // Turning the toggle on delegates to selectAll; turning it off clears every group below,
        // and Clean follows.
        activity.cleanButton.setEnabled(z);
        if (z) {
            activity.photoAdapter.selectAll();
            return;
        }
        // Clear the selection of every group
        SimilarPhotoGroupAdapter photoAdapter = activity.photoAdapter;
        // Every item is cast to PhotoGroup, so the list must hold only groups; an empty list just
        // resets the totals.
        int size = photoAdapter.items.size();
        for (int i = 0; i < size; i++) {
            ((PhotoGroup) photoAdapter.getItem(i)).selectedItems.clear();
        }
        // The totals are zeroed directly rather than recounted, and before the notifications, so
        // anything those trigger reads the cleared values.
        photoAdapter.selectedCount = 0;
        photoAdapter.selectedSize = 0L;
        photoAdapter.notifyDataSetChanged();
        photoAdapter.notifySelectionChanged();
    }

    @Override
    public Object get() {
        return t2_2.b((String) target);
    }

    @Override
    public void invoke(Object listener) {
        SimpleBasePlayer.q((SimpleBasePlayer.State) target, (Player.Listener) listener);
    }
}
