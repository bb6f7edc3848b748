package model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.recycler.GroupedAdapter;
import ora.lib.jalrivia.ui.models.ImageModel;

/** Images of one group of the gallery (such as one day) and which of them are selected. */
public class ImageGroup implements GroupedAdapter.ItemCounter {

    public final String title;
    public final ArrayList<ImageModel> images;
    public final HashSet<ImageModel> selectedImages = new HashSet<>();

    public ImageGroup(String title, List<ImageModel> images) {
        this.title = title;
        this.images = new ArrayList<>(images);
    }

    public ImageModel getImage(int index) {
        return images.get(index);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
