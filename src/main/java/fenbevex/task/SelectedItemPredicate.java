package fenbevex.task;

import java.util.function.Predicate;

import fenbevex.model.CleanItem;

/** Accepts the photos the recycle bin lists: those swiped away for deletion. */
public final class SelectedItemPredicate implements Predicate<CleanItem> {

    @Override
    public boolean test(CleanItem item) {
        return item.deleted;
    }
}
