package fenbevex.task;

import java.util.function.Predicate;

import fenbevex.model.CleanAlbum;

/** Accepts the album with the given id. */
public class AlbumIdMatcher implements Predicate<CleanAlbum> {
    public final long id;

    public AlbumIdMatcher(long id) {
        this.id = id;
    }

    @Override
    public boolean test(CleanAlbum album) {
        return album.getId() == id;
    }
}
