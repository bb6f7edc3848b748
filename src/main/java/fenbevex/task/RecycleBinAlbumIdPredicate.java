package fenbevex.task;

/** Accepts the album with the given id, as AlbumIdMatcher does. */
public final class RecycleBinAlbumIdPredicate extends AlbumIdMatcher {

    public RecycleBinAlbumIdPredicate(long id) {
        super(id);
    }
}
