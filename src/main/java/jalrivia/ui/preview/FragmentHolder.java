package jalrivia.ui.preview;

/** The album dialog an album list belongs to, as the album rows reach it. */
public final class FragmentHolder extends DialogHolder {

    public FragmentHolder(GalleryFragment.AlbumDialog dialog) {
        super(dialog);
    }
}
