package jalrivia.ui.preview;

/** The gallery fragment an image grid belongs to. */
public final class GalleryFragmentHolder {

    public final GalleryFragment fragment;

    public GalleryFragmentHolder(GalleryFragment fragment) {
        this.fragment = fragment;
    }
}
