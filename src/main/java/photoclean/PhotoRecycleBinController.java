package photoclean;

/**
 * Keeps the photos deleted by the similar photo cleaner. The application registers its log tag at start.
 */
public final class PhotoRecycleBinController {
    private PhotoRecycleBinController() {
    }
}
