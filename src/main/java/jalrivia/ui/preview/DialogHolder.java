package jalrivia.ui.preview;

/** The album dialog an album list belongs to. */
public class DialogHolder {

    public final GalleryFragment.AlbumDialog dialog;

    public DialogHolder(GalleryFragment.AlbumDialog dialog) {
        this.dialog = dialog;
    }
}
