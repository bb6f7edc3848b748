package fenbevex.task;

import java.util.function.Predicate;

import fenbevex.model.CleanItem;

/** Accepts the photos swiped away to the recycle bin. */
public final class DeletedItemPredicate implements Predicate<CleanItem> {

    @Override
    public boolean test(CleanItem item) {
        return item.deleted;
    }
}
