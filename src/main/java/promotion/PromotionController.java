package promotion;

/**
 * Runs the app's promotions. The application registers its log tag at start.
 */
public final class PromotionController {
    private PromotionController() {
    }
}
