package junkviews;

import android.content.Context;

/** The junk cleaning screen as the clean task reports to it. */
public interface MireRiaView {
    Context getContext();

    /** Cleaning finished, having freed size bytes. */
    void showCleanedSize(long size);

    void onCleanCancelled();
}
