package shredder.listener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import ora.lib.fileshredder.ui.activity.ShredFileActivity;

import shredmodel.ShredItem;
import shredmodel.ShredItemGroup;

/**
 * Receives failed files grouped by path. Each non-empty group is added to results with an empty
 * title.
 */
public final class ShredFailureCollector implements BiConsumer<String, List<ShredItem>> {

    public final ShredFileActivity activity;
    public final ArrayList results;

    public ShredFailureCollector(ShredFileActivity activity, ArrayList results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void accept(String path, List<ShredItem> files) {
        if (!files.isEmpty()) {
            results.add(new ShredItemGroup("", files));
            ShredFileActivity activity = this.activity;
            // Paths pile up in resultLabel, each after a space: /a and /b append " /a /b".
            activity.resultLabel += " " + path;
        }
    }
}
