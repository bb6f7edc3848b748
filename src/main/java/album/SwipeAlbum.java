package album;

import android.net.Uri;

import java.io.File;

import fenbevex.model.CleanAlbum;
import fenbevex.model.CleanItem;

/**
 * A swipe clean album as the result page shows it: how many photos it has, how many the user
 * swiped and how many of those were already moved out of the queue.
 */
public class SwipeAlbum extends CleanAlbum {
    public final String dateLabel;

    public SwipeAlbum(long id, String formattedDate) {
        super(id, formattedDate);
        this.dateLabel = formattedDate;
    }

    public int getTotalCount() {
        return getSize();
    }

    public int getReviewedCount() {
        return getPosition();
    }

    public int getProcessedCount() {
        int count = 0;
        for (CleanItem item : items) {
            if (item.moved) {
                count++;
            }
        }
        return count;
    }

    /** The first photo, or null for an empty album. */
    public Uri getCoverUri() {
        return items.isEmpty() ? null : Uri.fromFile(new File(items.get(0).path));
    }
}
