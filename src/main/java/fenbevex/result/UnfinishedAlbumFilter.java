/*
 * Stream predicate for the result screen that keeps albums whose isCompleted is false. It is a raw
 * Predicate, so any element that is not a SwipeAlbum throws ClassCastException.
 */
package fenbevex.result;

import logging.Logger;

import java.util.function.Predicate;

import album.SwipeAlbum;

public final class UnfinishedAlbumFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        SwipeAlbum album = (SwipeAlbum) obj;
        Logger logger = TaskResultFragment.log;
        return !album.isCompleted();
    }
}
