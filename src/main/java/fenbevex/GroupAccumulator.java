/*
 * BiConsumer that takes each CleanAlbum value, reorders its items, and appends the album to the
 * controller's items list; the first argument is ignored.
 */
package fenbevex;

import java.util.function.BiConsumer;

import fenbevex.model.CleanAlbum;

public final class GroupAccumulator implements BiConsumer {
    public final FenbeVexController controller;

    public GroupAccumulator(FenbeVexController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CleanAlbum group = (CleanAlbum) obj2;
        // Selected items go first within the group.
        group.items.sort(new IndexedComparator(0));
        this.controller.items.add(group);
    }
}
