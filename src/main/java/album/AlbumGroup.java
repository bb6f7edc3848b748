package album;

import java.util.ArrayList;

import ora.lib.jalrivia.ui.models.ImageModel;

/**
 * The images of one MediaStore bucket.
 */
public final class AlbumGroup {
    public final String name;
    public final ArrayList<ImageModel> images = new ArrayList<>();

    public AlbumGroup(String name) {
        this.name = name;
    }
}
