package core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Set;

import junk.clean.ContentLazyHolder;
import logging.Logger;

/**
 * One junk deletion run: the items to delete, the holder through which the clean task can be
 * cancelled, and the deleted paths still to be rescanned by the media store.
 */
public final class JunkDeleter {
    public static final Logger logger = Logger.forClass(JunkDeleter.class);

    public final Context context;
    public final Set items;
    public final ArrayList<String> scannedPaths = new ArrayList<>();
    public ContentLazyHolder progressHolder;

    public JunkDeleter(Context context, Set items) {
        this.context = context;
        this.items = items;
    }
}
