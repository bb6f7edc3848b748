package jalrivia.ui.preview;

import androidx.fragment.app.Fragment;

/** The fragment inside which a tapped image opens full screen. */
public final class PhotoPreviewOpener {

    public final Fragment fragment;

    public PhotoPreviewOpener(Fragment fragment) {
        this.fragment = fragment;
    }
}
