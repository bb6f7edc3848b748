package promotion;

/**
 * Loads the promotions. The application registers its log tag at start.
 */
public final class PromotionLoader {
    private PromotionLoader() {
    }
}
