package fenbevex.task;

/** Accepts the album with the given id, as AlbumIdMatcher does. */
public final class OperationAlbumIdPredicate extends AlbumIdMatcher {

    public OperationAlbumIdPredicate(long id) {
        super(id);
    }
}
