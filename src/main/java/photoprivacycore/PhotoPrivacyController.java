package photoprivacycore;

/**
 * Finds photos that carry a location. The application registers its log tag at start.
 */
public final class PhotoPrivacyController {
    private PhotoPrivacyController() {
    }
}
