/*
 * A titled group of RecycleBinPhoto entries with an empty title, an integer type tag and its own
 * empty selection set.
 */
package photo.recyclebin;

import java.util.HashSet;
import java.util.List;

import group.TitledGroup;

import ora.lib.similarphoto.model.RecycleBinPhoto;

public final class RecycleBinPhotoAdapter extends TitledGroup<RecycleBinPhoto> {
    public final HashSet selectedPhotos;
    public final int type;

    public RecycleBinPhotoAdapter(int i, List<RecycleBinPhoto> list) {
        super("", list);
        this.type = i;
        this.selectedPhotos = new HashSet<>();
    }
}
