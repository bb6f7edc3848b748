package adapter;

import photoadapter.SimilarPhotoGroupAdapter;

/**
 * The similar photo groups list, under this package's name.
 */
public class SimilarPhotoAdapter extends SimilarPhotoGroupAdapter {
}
