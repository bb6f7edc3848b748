package photomodel;

import java.util.HashSet;
import java.util.List;

import group.TitledGroup;
import ora.lib.similarphoto.model.RecycleBinPhoto;

/**
 * Photos recycled on one day, shown under one header in the recycle bin, with the ones the user
 * has checked.
 */
public class RecycleBinPhotoGroup extends TitledGroup<RecycleBinPhoto> {
    public final HashSet<RecycleBinPhoto> selectedPhotos = new HashSet<>();

    public RecycleBinPhotoGroup(String title, List<RecycleBinPhoto> photos) {
        super(title, photos);
    }
}
