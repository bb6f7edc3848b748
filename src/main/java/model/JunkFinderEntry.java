package model;

import android.content.Context;

/** One junk scan, from its preparation to its result: the app context it runs in and how far it got (percent). */
public class JunkFinderEntry {

    public final Context context;
    public volatile int progress;

    public JunkFinderEntry(Context context) {
        this.context = context;
    }
}
