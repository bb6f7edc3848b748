package album;

import java.util.ArrayList;

import ora.lib.jalrivia.ui.models.ImageModel;

/**
 * The images of one folder, sorted among folders by key, the folder's name.
 */
public final class AlbumFolder {
    public final String key;
    public final ImageModel cover;
    public final ArrayList<ImageModel> images = new ArrayList<>();

    public AlbumFolder(String key, ImageModel cover) {
        this.key = key;
        this.cover = cover;
    }
}
