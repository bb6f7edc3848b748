package fenbevex;

import java.util.function.BiConsumer;

import swipemodel.CleanGroup;

public final class GroupAccumulator implements BiConsumer {
    public final FenbeVexController controller;

    public GroupAccumulator(FenbeVexController controller) {
        this.controller = controller;
    }

    /**
     * The first argument is ignored; each group is sorted before being appended to the
     * controller's list.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        CleanGroup group = (CleanGroup) obj2;
        // Selected items go first within the group.
        group.items.sort(new IndexedComparator(0));
        this.controller.items.add(group);
    }
}
