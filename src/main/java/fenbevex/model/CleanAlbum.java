package fenbevex.model;

import java.util.ArrayList;
import java.util.List;

/** Photos of the swipe clean queue taken in one period (such as one month), and how far the user got. */
public class CleanAlbum {

    public final long id;
    /** The period, formatted for display. */
    public final String formattedDate;
    public final List<CleanItem> items = new ArrayList<>();
    /** Index of the next photo to swipe; equal to the size when all are done. */
    public int position;

    public CleanAlbum(long id, String formattedDate) {
        this.id = id;
        this.formattedDate = formattedDate;
    }

    public long getId() {
        return id;
    }

    public int getSize() {
        return items.size();
    }

    public int getPosition() {
        return position;
    }

    public boolean isCompleted() {
        return position >= items.size();
    }
}
