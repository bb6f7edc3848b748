package photoclean;

/**
 * Finds similar photos. The application registers its log tag at start.
 */
public final class SimilarPhotoFinder {
    private SimilarPhotoFinder() {
    }
}
