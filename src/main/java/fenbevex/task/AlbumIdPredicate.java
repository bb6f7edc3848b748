package fenbevex.task;

/** Accepts the album with the given id, as AlbumIdMatcher does. */
public final class AlbumIdPredicate extends AlbumIdMatcher {

    public AlbumIdPredicate(long id) {
        super(id);
    }
}
